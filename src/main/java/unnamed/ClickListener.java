/*
 * Routes a view's click to an owner together with the number fixed at construction, so one owner
 * method can serve many views and tell them apart by that number; the listener keeps no other
 * state.
 */
package unnamed;

import android.view.View;

/**
 * Click listener a binding attaches to its views: it hands the click to the binding together
 * with the number the binding gave that view.
 */
public final class ClickListener implements View.OnClickListener {
    public interface ClickListenerOwner {
        void onClick(int sourceId, View view);
    }

    private final ClickListenerOwner owner;
    private final int sourceId;

    public ClickListener(ClickListenerOwner owner, int sourceId) {
        this.owner = owner;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        owner.onClick(sourceId, view);
    }
}
