/*
 * Sends a dialog button click to the owning button's handler, then dismisses the dialog if that
 * was asked for.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogButton owner;
    public final boolean dismissOnClick;

    public DialogClickListener(DialogButton owner, boolean dismiss) {
        this.owner = owner;
        this.dismissOnClick = dismiss;
    }

    @Override
    public final void onClick(DialogInterface dialog, int actionId) {
        DialogButton owner = this.owner;
        boolean dismissOnClick = this.dismissOnClick;

        Function2 clickHandler = (Function2) owner.clickHandler;
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        // The handler gets the dialog and the id of the pressed button, and it runs before any
        // dismiss, so it still sees the dialog open.
        clickHandler.invoke(dialog, actionId);

        if (dismissOnClick) {
            dialog.dismiss();
        }
    }
}
