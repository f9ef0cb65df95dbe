package unnamed;

import java.util.HashMap;

/**
 * Helper to populate a hash map with several entries at once.
 */
public final class MapEntries {

  /** Populates a map with four entries. */
  public static void putEntries(int value1, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
      map.put(key1, value1);
      map.put(key2, value2);
      map.put(key3, value3);
      map.put(key4, value4);
  }
}
