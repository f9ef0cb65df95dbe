/*
 * Forwards map callbacks to a delegate only while a weakly held owner is still reachable, and
 * passes that owner in place of the incoming target. Once the owner is gone, the next call
 * unregisters this forwarder under its key instead.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCallbackForwarder implements MapConsumer {
    public final String key;
    public final ListenerRegistry owner;
    public final WeakReference ownerRef;
    public final MapConsumer delegate;

    public WeakCallbackForwarder(ListenerRegistry owner, WeakReference ownerRef, String key, MapConsumer delegate) {
        this.owner = owner;
        this.ownerRef = ownerRef;
        this.key = key;
        this.delegate = delegate;
    }

    @Override // unnamed.MapConsumer
    public final void accept(Object target, Map map) {
        Object owner = this.ownerRef.get();
        if (owner == null) {
            // Removal passes this instance along with the key, and the delegate is not called on
            // this call.
            this.owner.remove(this.key, this);
        } else {
            this.delegate.accept(owner, map);
        }
    }
}
