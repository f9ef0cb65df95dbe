/*
 * Forwards a view's click to a listener together with a fixed source id, so one listener can tell
 * several views apart.
 */
package unnamed;

import android.view.View;

/** Click listener a binding attaches to its views: the click goes back with the view's number. */
public final class OnClickCallback implements View.OnClickListener {
    public interface Listener {
        void handleCallback(int sourceId, View view);
    }

    private final Listener listener;
    /**
     * Fixed at construction, so every click from this callback carries the same id.
     */
    private final int sourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleCallback(sourceId, view);
    }
}
