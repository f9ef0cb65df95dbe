/*
 * Stand-in for a Firebase config holder (in its own file so Kotlin files see it): obtain gives the
 * config values, provider hands them out on get; DEFAULT gives empty values.
 */
package unnamed;

import java.util.function.Supplier;

interface ConfigHolder {
    ConfigHolder DEFAULT = ConfigValues::new;

    ConfigValues obtain();

    default Supplier<Object> provider() {
        return this::obtain;
    }
}
