/*
 * Reads the gesture name from a map and passes the matching GestureType to the controller with
 * true.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class GestureHandler implements GestureListener {
    public final GestureController gestureController;

    public GestureHandler(GestureController gestureController) {
        this.gestureController = gestureController;
    }

    @Override
    public final void handleGesture(Map map) {
        // The map must be a HashMap, or this cast throws.
        String gesture = (String) ((HashMap) map).get("gesture");

        // A missing or empty name returns without touching the controller.
        if (TextUtils.isEmpty(gesture)) {
            return;
        }

        GestureType gestureType;
        // Each case is confirmed with equals before its type is chosen. A failed check falls
        // through to the next case and ends at NONE, as does any other name.
        switch (gesture.hashCode()) {
            case 97520651:
                if (gesture.equals("flick")) {
                    gestureType = GestureType.FLICK;
                    break;
                }
            case 109399814:
                if (gesture.equals("shake")) {
                    gestureType = GestureType.SHAKE;
                    break;
                }
            default:
                gestureType = GestureType.NONE;
                break;
        }

        this.gestureController.setGesture(gestureType, true);
    }
}
