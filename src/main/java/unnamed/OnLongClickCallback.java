/*
 * Forwards long clicks to a listener and returns its answer. Under Android's rule, returning true
 * consumes the long click so no normal click follows.
 */
package unnamed;

import android.view.View;

/** Long-click listener a binding attaches to its views. */
public final class OnLongClickCallback implements View.OnLongClickListener {
    public interface Listener {
        boolean onLongClickCallback(View view);
    }

    private final Listener listener;

    public OnLongClickCallback(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        return listener.onLongClickCallback(view);
    }
}
