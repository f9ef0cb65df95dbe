package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Asks the input method service to show the soft keyboard for the held view; flag 1 is
 * SHOW_IMPLICIT.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.view.getContext().getSystemService("input_method"))
                .showSoftInput(this.view, 1);
    }
}
