/*
 * Factory for a map from key to Provider. The Builder collects null-checked pairs in insertion
 * order, and get returns the unmodifiable providers view itself. Values are therefore not created
 * until a caller invokes each provider.
 */
package g.a;

import java.util.Map;

import javax.inject.Provider;

public final class MapProviderFactory<K, V> extends AbstractMapFactory<K, V, Provider<V>> {
 
 public static <K, V> Builder<K, V> builder(int size) {
    return new Builder<K, V>(size);
 }

  private MapProviderFactory(Map<K, Provider<V>> contributingMap) {
    super(contributingMap);
  }

  @Override
  public Map<K, Provider<V>> get() {
    return getProviders();
  }

 public static final class Builder<K, V>
       extends AbstractMapFactory.AbstractBuilder<K, V, Provider<V>> {
 
  @Override
  public Builder<K, V> put(K key, Provider<V> providerOfValue) {
    super.put(key, providerOfValue);
    return this;
      }
 
   private Builder(int size) {
     super(size);
    }

   @SuppressWarnings("unchecked") // safe contravariant cast
   public MapProviderFactory<K, V> build() {
     // The raw Map cast passes the builder's LinkedHashMap to the constructor without copying it.
     return new MapProviderFactory((Map) map);
    }
  }
}
