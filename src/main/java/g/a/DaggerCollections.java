package g.a;

import java.util.LinkedHashMap;

/**
 * Collection helpers for the map factories and builders.
 */
public final class DaggerCollections {

  private DaggerCollections() {
  }

  /**
   * Returns a map sized so that {@code expectedSize} entries fit without a rehash.
   */
  public static <K, V> LinkedHashMap<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
    return new LinkedHashMap<K, V>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1f));
  }
}
