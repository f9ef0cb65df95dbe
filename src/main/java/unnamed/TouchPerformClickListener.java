package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPerformClickListener implements View.OnTouchListener {
    public final TouchOwner owner;

    public TouchPerformClickListener(TouchOwner touchOwner) {
        this.owner = touchOwner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.owner.touchState.performed = true;
        // One tap is one click: it is performed when the finger lifts.
        if (view != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return false;
    }
}
