/*
 * Collects pairs into a LinkedHashMap sized for the expected count, keeping insertion order. build
 * returns Collections.emptyMap() when nothing was put. Otherwise it returns an unmodifiable view
 * of the builder's own map, so any later put still shows through that view.
 */
package g.a;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {
  private final Map<K, V> map;

  private MapBuilder(int size) {
    this.map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
  }

  public static <K, V> MapBuilder<K, V> newMapBuilder(int size) {
    return new MapBuilder<K, V>(size);
  }

  public MapBuilder<K, V> put(K key, V value) {
    map.put(key, value);
    return this;
  }

  public Map<K, V> build() {
    switch (map.size()) {
      case 0:
        return Collections.emptyMap();
      default:
        return Collections.unmodifiableMap(map);
    }
  }
}
