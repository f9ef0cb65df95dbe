/*
 * Supplies the analytics logger on demand by asking the Koin container reachable from the given
 * component for an AnalyticsLogger, with no qualifier and no parameters. BaseBindingActivity wraps
 * it in a synchronized lazy, so it runs once per activity.
 */
package unnamed;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LazyAnalyticsInit extends Lambda implements Function0 {
    public final ComponentCallbacks $this_analyticsTracker;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_analyticsTracker).get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null);
    }

    public LazyAnalyticsInit(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_analyticsTracker = componentCallbacks;
    }
}
