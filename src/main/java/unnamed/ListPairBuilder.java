/*
 * Holds two untyped slots whose meaning depends on the constructor used. Built from two
 * capacities, the slots are lists filled by addPrimary and addSecondary and handed to a SetFactory
 * by build; built from a registry and a completion source, removeListener drops that source while
 * holding the registry's lock. Each method casts the slots, so calling one that does not match the
 * constructor throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListPairBuilder implements TaskCompleteListener, ValueConsumer {
    public Object primaryList;
    public Object secondaryList;

    public ListPairBuilder(int capacity, int secondaryCapacity) {
        // A zero capacity gives the immutable empty list, so adding to that slot later throws
        // UnsupportedOperationException.
        this.primaryList = capacity == 0 ? Collections.emptyList() : new ArrayList(capacity);
        this.secondaryList = secondaryCapacity == 0 ? Collections.emptyList() : new ArrayList(secondaryCapacity);
    }

    public ListPairBuilder(Object primary, Object secondary) {
        this.primaryList = primary;
        this.secondaryList = secondary;
    }

    public ListPairBuilder(Registration registration, String name) {
        this.primaryList = registration;
        this.secondaryList = name;
    }

    public final ListPairBuilder addSecondary(DependencyProvider secondary) {
        ((List) this.secondaryList).add(secondary);
        return this;
    }

    @Override
    public final void removeListener(Task task) {
        ListenerRegistry registry = (ListenerRegistry) this.primaryList;
        CompletionSource source = (CompletionSource) this.secondaryList;
        synchronized (registry.lock) {
            registry.pendingSources.remove(source);
        }
    }

    public final ListPairBuilder addPrimary(DependencyProvider primary) {
        ((List) this.primaryList).add(primary);
        return this;
    }

    @Override
    public final void accept(Object obj) {
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
    }

    public final SetFactory build() {
        return new SetFactory((List) this.primaryList, (List) this.secondaryList);
    }
}
