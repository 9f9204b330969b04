package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclass of {@code HashMap} with helpers that build small unmodifiable maps with one or two
 * entries.
 *
 * @param <K> Key, that is kept in map.
 * @param <V> Value, that is kept in map.
 */
public class CopyableHashMap<K, V> extends HashMap<K, V> {
  public static final int MARKER;

  static {
    MARKER = 0;
  }

  /**
   * Copies the entries of m. Later changes to m do not show in this map.
   */
  public CopyableHashMap(Map<? extends K, ? extends V> m) {
    super(m);
  }

  public static <K, V> Map<K, V> singletonMap(K key, V value) {
    Map<K, V> result = new HashMap<>(1);
    result.put(key, value);
    // The returned map rejects put and remove.
    return Collections.unmodifiableMap(result);
  }

  public static <K, V> Map<K, V> mapOf2(K key1, V value1, K key2, V value2) {
    HashMap<K, V> result = new HashMap<>(2);
    result.put(key1, value1);
    // If key2 equals key1, value2 replaces value1 and the map holds one entry.
    result.put(key2, value2);
    return Collections.unmodifiableMap(result);
  }

}
