/*
 * Dialog click listener that reports a fixed denial message through the callback's error path on
 * every click, whatever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

public final class PermissionDenyListener implements DialogInterface.OnClickListener {

    public final PermissionDialogCallback callback;

    public PermissionDenyListener(PermissionDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        callback.notifyError("Operation denied by user.");
    }
}
