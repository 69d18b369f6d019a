/*
 * Base for factories whose value is a map built from per-key providers. AbstractBuilder collects
 * key/provider pairs in insertion order, and a subclass turns that map into a factory whose get()
 * works from getProviders().
 */
package g.a;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

abstract class AbstractMapFactory<K, V, V2> implements Factory<Map<K, V2>> {
  private final Map<K, Provider<V>> providers;

  AbstractMapFactory(Map<K, Provider<V>> providers) {
    // Wraps the map in an unmodifiable view rather than copying it, so later changes to the passed
    // map still show through.
    this.providers = Collections.unmodifiableMap(providers);
  }

  /** Returns an unmodifiable view of the providers passed to the constructor. */
  final Map<K, Provider<V>> getProviders() {
    return providers;
  }

  public abstract static class AbstractBuilder<K, V, V2> {
    final LinkedHashMap<K, Provider<V>> map;

    AbstractBuilder(int size) {
      this.map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }

   /**
    * A null key or provider throws NullPointerException naming "key" or "provider". A repeated key
    * replaces the earlier provider but keeps its original position in the order.
    */
   AbstractBuilder<K, V, V2> put(K key, Provider<V> providerThatReturnsScalar) {
     map.put(
         Preconditions.checkNotNull(key, "key"), Preconditions.checkNotNull(providerThatReturnsScalar, "provider"));
      return this;
   }
  }
}
