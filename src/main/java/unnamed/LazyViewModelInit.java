/*
 * Resolves the UpdateChecker behind BaseBindingActivity's viewModel field from the component's
 * Koin container, with no qualifier and the stored parameters supplier. The activity passes itself
 * as the component and a supplier yielding itself, so the definition can receive the activity. A
 * synchronized lazy makes the lookup happen once.
 */
package unnamed;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LazyViewModelInit extends Lambda implements Function0 {
    public final Function0 $this_activityScope;
    public final ComponentCallbacks $this_viewModel;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        Function0 parameters = this.$this_activityScope;
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(UpdateChecker.class), null, parameters);
    }

    public LazyViewModelInit(ComponentCallbacks componentCallbacks, Function0 parameters) {
        super(0);
        this.$this_viewModel = componentCallbacks;
        this.$this_activityScope = parameters;
    }
}
