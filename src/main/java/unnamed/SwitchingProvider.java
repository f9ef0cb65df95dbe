/*
 * Provider whose get builds one of three objects, chosen by switchId, which is fixed at
 * construction. Each call asks firstSource for a dependency and wraps it in a new object.
 * secondSource is read only in case 0. In the constructor the int comes last, while the field
 * order starts with it.
 */
package unnamed;

public final class SwitchingProvider implements AdProvider {

    public final int switchId;
    public final ProviderSource firstSource;
    /**
     * Must be a TimeSourceModule when switchId is 0, or get throws ClassCastException.
     */
    public final ProviderSource secondSource;

    public SwitchingProvider(
            ProviderSource provider,
            ProviderSource provider2,
            int i
    ) {
        this.switchId = i;
        this.firstSource = provider;
        this.secondSource = provider2;
    }

    @Override
    public final Object get() {
        // switchId decides what get() builds. 0 builds a timed component. 1 and any other value bind
        // an emitter to the background executor.
        switch (this.switchId) {
            case 0:
                return new TimedAdComponent(
                        (AdComponent) this.firstSource.get(),
                        ((TimeSourceModule) this.secondSource).provide()
                );
            case 1: {
                AdEventEmitter emitter = (AdEventEmitter) firstSource.get();
                // The shared background executor is passed through checkNotNull before it is bound
                // to the emitter.
                AdExecutorService executor = AdExecutors.BACKGROUND;
                AdSuppliers.checkNotNull(executor);
                return new ExecutorBoundEmitter(
                        emitter,
                        executor
                );
            }
            default: {
                // Same wrapping as case 1, but firstSource must yield an AdStateEmitter here, or
                // the cast throws.
                AdStateEmitter emitter = (AdStateEmitter) firstSource.get();
                AdExecutorService executor = AdExecutors.BACKGROUND;
                AdSuppliers.checkNotNull(executor);
                return new ExecutorBoundEmitter(
                        emitter,
                        executor
                );
            }
        }
    }
}
