/*
 * A provider that builds a new object on every get call, choosing by type what to build from its
 * two ProviderSource fields.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SettingsStoreProvider implements Provider {

    public final int type;
    public final ProviderSource firstProvider;
    public final ProviderSource secondProvider;

    public SettingsStoreProvider(ProviderSource firstProvider, ProviderSource secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * type 0 builds a SettingsStore from both providers. Any other type builds a ClockedComponent
     * and never reads firstProvider.
     */
    @Override
    public final Object get() {
        // Each call creates a new instance, not a shared one.
        switch (this.type) {
            // The first provider is read before the second. A source that yields the wrong class
            // throws ClassCastException at the cast.
            case 0:
                {
                    Settings settings = (Settings) this.firstProvider.get();
                    Executor executor = (Executor) this.secondProvider.get();
                    return new SettingsStore(settings, executor);
                }
            default:
                {
                    // Any type other than 0, such as 1, builds a ClockedComponent from the fixed
                    // default tick source and the ClockConfig from the second provider.
                    TickSource tickSource = TickSources.DEFAULT;
                    Checks.checkNotNull(tickSource);
                    ClockConfig config = (ClockConfig) this.secondProvider.get();
                    return new ClockedComponent(tickSource, config);
                }
        }
    }
}
