/*
 * When a message event arrives, this handler adds its stored web view to the owner's active-view
 * tracker. It then registers the tracker's update and untrack handlers on that view, all while
 * holding the tracker's lock.
 */
package unnamed;

import java.util.Map;

public final class ActiveViewGmsgHandler implements GmsgHandler {
    public final ActiveViewOwner owner;
    public final ProviderResult webView;

    @Override
    public final void onGmsgEvent(Object sourceId, Map params) {

        ActiveViewOwner viewOwner = this.owner;
        ProviderResult view = this.webView;
        ProviderResult source = (ProviderResult)sourceId;
        ActiveViewTracker tracker = viewOwner.activeViewTracker;
        // Holding the tracker's monitor keeps the add and both registrations together with respect
        // to any other code that synchronizes on the same tracker.
        synchronized(tracker) {
            tracker.trackedViews.add(view);
            ActiveViewHandlers handlers = tracker.handlers;
            view.registerGmsgHandler("/updateActiveView", handlers.updateActiveViewHandler);
            view.registerGmsgHandler("/untrackActiveViewUnit", handlers.untrackActiveViewUnitHandler);
        }
    }


    public ActiveViewGmsgHandler(ActiveViewOwner owner, ProviderResult webView) {
        this.owner = owner;
        this.webView = webView;
    }
}
