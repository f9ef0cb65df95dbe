/*
 * Keeps the store and state fields filled with defaults until the deferred connector becomes
 * available.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultStore {
    public volatile StoreBackend store;
    public volatile StoreState state;
    public final ArrayList observers;

    public ResultStore(final DeferredValue<StoreConnector> deferred) {
        final DefaultStoreState defaultState = new DefaultStoreState();
        final DefaultStoreBackend defaultStore = new DefaultStoreBackend();
        this.state = defaultState;
        this.observers = new ArrayList<>();
        this.store = defaultStore;
        // Registered last, after every field is set, so the handler never sees a half-built
        // ResultStore.
        final ResultStoreReadyHandler readyHandler = new ResultStoreReadyHandler(this);
        ((DeferredValueImpl)deferred).whenAvailable(readyHandler);
    }
}
