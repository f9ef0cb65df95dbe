/*
 * Provider whose get() branches on a fixed id. Id 0 returns a singleton set holding one
 * ListenerRegistration on the secondary executor. Id 1 returns a bare ListenerRegistration on the
 * default executor. Any other id asks the source, as a ListenerSetFactory, to build a set. The
 * dependency is resolved again on every get() call.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SetProvider implements InstanceProvider {

    public final DependencyProvider dependency;
    public final Object source;
    public final int id;

    public SetProvider(DependencyProvider dependency) {
        DefaultListenerModule module = ListenerModules.INSTANCE;
        // The one-argument constructor always yields id 1, whose branch never reads source.
        id = 1;
        this.dependency = dependency;
        source = module;
    }

    public SetProvider(Object o, DependencyProvider dependency, int id) {
        this.id = id;
        source = o;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                AdEventListener listener = (AdEventListener) dependency.provide();
                // A one-element immutable set is returned, so adding to it fails.
                Set set = Collections.singleton(new ListenerRegistration(listener, SharedExecutors.SECONDARY_EXECUTOR));
                ProvisionChecks.checkNotNull(set);
                return set;
            }
            case 1: {
                AdStateListener listener = (AdStateListener) dependency.provide();
                TaskExecutor executor = SharedExecutors.DEFAULT_EXECUTOR;
                ProvisionChecks.checkNotNull(executor);
                // Id 1 returns the registration itself, not a set.
                return new ListenerRegistration(listener, executor);
            }
            default: {
                // Id 2, for example, reaches this branch, which requires source to be a
                // ListenerSetFactory.
                Set set = ((ListenerSetFactory) source).create((ListenerSource) dependency.provide());
                ProvisionChecks.checkNotNull(set);
                return set;
            }
        }
    }
}
