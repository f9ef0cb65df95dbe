/*
 * Stand-in for the provider interface that several bundled libraries' classes implement, merged
 * into one name: an implementer gives its component under one of four spellings, which are the
 * same call (it overrides one; the others reach it).
 */
package unnamed;

interface ComponentProvider {
    default Object provide() {
        return provideComponent();
    }

    default Object provideComponent() {
        return getDefaultConfig();
    }

    default Object getDefaultConfig() {
        return resolveSettings();
    }

    default Object resolveSettings() {
        return provide();
    }
}
