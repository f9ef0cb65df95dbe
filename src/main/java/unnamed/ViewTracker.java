/*
 * Contract for naming screens, sources, events and tags from a context and views, and for
 * receiving touch, scroll and view-tracking callbacks; onScroll is deprecated.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface ViewTracker {
    String getEventName(Context context, String value, View view, Activity activity);

    String getScreenName(Context context);

    String getSourceName(Context context, View view, Activity activity);

    String getTagName(Context context, String value, View view);

    @Deprecated
    void onScroll(int x, int y, int type);

    void onTouch(MotionEvent motionEvent);

    void trackView(View view);
}
