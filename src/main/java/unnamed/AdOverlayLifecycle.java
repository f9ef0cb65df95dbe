/*
 * Interface for forwarding an overlay's activity and window lifecycle events across a Binder, plus
 * a setter that hands over an IObjectWrapper. An implementer receives each callback as a remote
 * call.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

/**
 * Extends IInterface so it can cross a Binder boundary. Its methods mirror Activity lifecycle and
 * window attach callbacks.
 */
public interface AdOverlayLifecycle extends IInterface {
    void onActivityResult(int i, int i2, Intent intent);

    boolean onBackPressed();

    void onCreate(Bundle bundle);

    void onDestroy();

    void onPause();

    void onRestart();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();

    void onUserLeaveHint();

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void setObjectWrapper(IObjectWrapper wrapper);
}
