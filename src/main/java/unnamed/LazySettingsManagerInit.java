/*
 * Serves as the lazy initializer for BaseBindingActivity's settingsManager field. The component is
 * used both to locate the container and, through the parameters supplier that activity builds, as
 * an argument handed to the definition. invoke returns the resolved object as a plain Object, and
 * the surrounding Lazy holds it.
 */
package unnamed;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves AdSettings from the root scope of the component's container, with no qualifier and
 * passing the given parameters supplier.
 */
public final class LazySettingsManagerInit extends Lambda implements Function0 {
    /**
     * The supplier that BaseBindingActivity builds to return a parameter holder containing the
     * activity.
     */
    public final Function0 $this_activityScope;
    public final ComponentCallbacks $this_settingsManager;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_settingsManager;
        Function0 parameters = this.$this_activityScope;
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(AdSettings.class), null, parameters);
    }

    public LazySettingsManagerInit(ComponentCallbacks componentCallbacks, Function0 parameters) {
        super(0);
        this.$this_settingsManager = componentCallbacks;
        this.$this_activityScope = parameters;
    }
}
