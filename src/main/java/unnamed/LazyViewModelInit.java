package unnamed;

import android.content.ComponentCallbacks;

/**
 * Resolves UpdateChecker from the root scope of the component's container, with no qualifier and
 * with the given parameters supplier.
 */
public final class LazyViewModelInit extends Lambda implements Function0 {
    public final Function0 $this_activityScope;
    public final ComponentCallbacks $this_viewModel;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_viewModel;
        Function0 parameters = this.$this_activityScope;
        return ComponentInjection.container(componentCallbacks).registry.rootScope().get(Reflection.getOrCreateKotlinClass(UpdateChecker.class), null, parameters);
    }

    public LazyViewModelInit(ComponentCallbacks componentCallbacks, Function0 parameters) {
        super(0);
        this.$this_viewModel = componentCallbacks;
        this.$this_activityScope = parameters;
    }
}
