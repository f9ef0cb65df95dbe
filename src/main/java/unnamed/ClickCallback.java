/*
 * Lets one Listener serve many views. Each view gets its own instance with a distinct sourceId,
 * and onClick forwards that id with the view. listener must not be null, since onClick calls it
 * without a check.
 */
package unnamed;

import android.view.View;

/**
 * Click listener a binding attaches to its views: it hands the click to the binding together
 * with the number the binding gave that view.
 */
public final class ClickCallback implements View.OnClickListener {
    public interface Listener {
        void onCallback(int sourceId, View view);
    }

    private final Listener listener;
    private final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallback(sourceId, view);
    }
}
