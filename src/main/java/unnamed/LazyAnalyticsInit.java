package unnamed;

import android.content.ComponentCallbacks;

/**
 * Resolves AnalyticsLogger from the root scope of the component's container, using neither a
 * qualifier nor parameters.
 */
public final class LazyAnalyticsInit extends Lambda implements Function0 {
    public final ComponentCallbacks $this_analyticsTracker;

    @Override
    public final Object invoke() {
        return ComponentInjection.container(this.$this_analyticsTracker).registry.rootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);
    }

    public LazyAnalyticsInit(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_analyticsTracker = componentCallbacks;
    }
}
