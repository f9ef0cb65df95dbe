/*
 * Stand-in for the Google Mobile Ads SDK's flag registry (in its own file so Kotlin files see it):
 * nothing is fetched, so each flag gives its default.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class FlagRegistry {
    static final FlagRegistry INSTANCE = new FlagRegistry();
    static final FlagRegistry CURRENT = INSTANCE;
    /** The flag the default config is read under; none is set. */
    static Flag flag;
    final Store store = new Store();
    /** The typed flags' values by flag. */
    final Map<Object, Object> values = new HashMap<>();

    {
        values.put(AdFlags.APP_OPEN_READ_LATEST, AdFlags.APP_OPEN_READ_LATEST.defaultValue);
        values.put(AdFlags.APP_OPEN_REQUIRE_ENABLED, AdFlags.APP_OPEN_REQUIRE_ENABLED.defaultValue);
        values.put(AdFlags.APP_OPEN_CACHE_SIZE, AdFlags.APP_OPEN_CACHE_SIZE.defaultValue);
    }

    static final class Store {
        final Map<String, Object> values = new HashMap<>();

        Object get(Flag flag) {
            return values.containsKey(flag.key) ? values.get(flag.key) : flag.defaultValue;
        }
    }
}
