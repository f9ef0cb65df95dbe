/*
 * Builds an AppCompat AlertDialog from many optional parts, shows it and returns it.
 * createAlertDialogWithDefaults is a shorter entry point: it replaces with 0 or null each argument
 * whose mask bit is set, then delegates. Resource ids win over the matching strings and drawables,
 * and at most one content view and one list kind are applied. ButtonClickListener runs a list's
 * callback and then closes the dialog when autoDismiss is true.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds and shows the app's alert dialogs (moved out of MiscHelpers).
 */
public final class AlertDialogs {
    private AlertDialogs() {
    }

    public static final AlertDialog createAlertDialog(Context context, int titleRes, String title, View customTitle, int iconRes, Drawable icon, int messageRes, String message, int layoutRes, View view, ChoiceItems choiceItems, ItemList itemList, AdapterItems adapterItems, DialogButton positiveButton, DialogButton neutralButton, DialogButton negativeButton, DialogCallback onDismiss, boolean autoDismiss, boolean cancelable) {
        // Throws a NullPointerException when context is null, before any dialog is built.
        Intrinsics.checkNotNullParameter(context, "<this>");
        // A positive resource id takes priority over the matching string or drawable argument.
        String titleText = titleRes > 0 ? context.getString(titleRes) : title;
        String messageText = messageRes > 0 ? context.getString(messageRes) : message;
        Drawable iconDrawable = iconRes > 0 ? ContextCompat.getDrawable(context, iconRes) : icon;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setIcon(iconDrawable);
        alertDialogBuilder.setMessage(messageText);
        // Click listeners are installed even when a button is null; only its text is then null.
        String positiveText = positiveButton != null ? context.getString(positiveButton.textRes) : null;
        DialogClickListener positiveClickListener = new DialogClickListener(positiveButton, autoDismiss);
        alertDialogBuilder.setPositiveButton(positiveText, positiveClickListener);
        String neutralText = neutralButton != null ? context.getString(neutralButton.textRes) : null;
        DialogClickListener neutralClickListener = new DialogClickListener(neutralButton, autoDismiss);
        alertDialogBuilder.setNeutralButton(neutralText, neutralClickListener);
        String negativeText = negativeButton != null ? context.getString(negativeButton.textRes) : null;
        DialogClickListener negativeClickListener = new DialogClickListener(negativeButton, autoDismiss);
        alertDialogBuilder.setNegativeButton(negativeText, negativeClickListener);
        // The dismiss listener is always installed and skips the call when onDismiss is null, so
        // every dismissal reaches it, whether by cancel, by a button or by autoDismiss.
        alertDialogBuilder.setOnDismissListener(dialog -> {
            if (onDismiss != null) {
                onDismiss.onDismiss();
            }
        });
        alertDialogBuilder.setCancelable(cancelable);
        // A custom title view replaces the title text entirely.
        if (customTitle != null) {
            alertDialogBuilder.setCustomTitle(customTitle);
        } else {
            alertDialogBuilder.setTitle(titleText);
        }
        // A layout resource wins over a view. The view is used only when layoutRes is not
        // positive.
        if (layoutRes > 0) {
            alertDialogBuilder.setView(layoutRes);
        } else if (view != null) {
            alertDialogBuilder.setView(view);
        }
        // Only one list kind is applied, in the order itemList, choiceItems, adapterItems.
        if (itemList != null) {
            // The cast throws ClassCastException unless items really is a String array; the same
            // holds for choiceItems below.
            String[] items = (String[]) itemList.items;
            alertDialogBuilder.setItems(items, new ButtonClickListener(itemList.listener, autoDismiss));
        } else if (choiceItems != null) {
            String[] items = (String[]) choiceItems.items;
            // selectedIndex is the row checked at first; in AlertDialog, -1 means no row is
            // checked.
            alertDialogBuilder.setSingleChoiceItems(items, choiceItems.selectedIndex, new ButtonClickListener(choiceItems.listener, autoDismiss));
        } else if (adapterItems != null) {
            alertDialogBuilder.setAdapter(adapterItems.adapter, new ButtonClickListener(adapterItems.listener, autoDismiss));
        }
        // The dialog is already showing when it is returned.
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Each mask bit replaces one argument with its default: 1 titleRes, 4 customTitle, 8 iconRes,
     * 32 messageRes, 256 view, and 4096, 8192, 16384 the buttons. Bits 65536 and 131072 set
     * autoDismiss and cancelable, which are false otherwise.
     */
    public static AlertDialog createAlertDialogWithDefaults(Context context, int titleRes, View customTitle, int iconRes, int messageRes, View view, DialogButton positiveButton, DialogButton neutralButton, DialogButton negativeButton, int mask) {
        // Example: mask 4097 (1 plus 4096) passes titleRes 0 and a null positiveButton, so there
        // is no resource title and the positive button has null text. Bits 65536 and 131072 are
        // clear, so autoDismiss and cancelable are both false. The title string, icon drawable,
        // message string, layout, lists and onDismiss are null or 0 on every call from this
        // method.
        return createAlertDialog(context, (mask & 1) != 0 ? 0 : titleRes, null, (mask & 4) != 0 ? null : customTitle, (mask & 8) != 0 ? 0 : iconRes, null, (mask & 32) == 0 ? messageRes : 0, null, 0, (mask & 256) != 0 ? null : view, null, null, null, (mask & 4096) != 0 ? null : positiveButton, (mask & 8192) != 0 ? null : neutralButton, (mask & 16384) != 0 ? null : negativeButton, null, (65536 & mask) != 0, (mask & 131072) != 0);
    }

    /**
     * Runs a list item's callback, then closes the dialog when autoDismiss is set.
     */
    private static final class ButtonClickListener implements DialogInterface.OnClickListener {
        private final DialogInterface.OnClickListener callback;
        private final boolean autoDismiss;

        ButtonClickListener(DialogInterface.OnClickListener callback, boolean autoDismiss) {
            this.callback = callback;
            this.autoDismiss = autoDismiss;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The callback may be null; a tap then only closes the dialog, and only when
            // autoDismiss is set.
            if (callback != null) {
                callback.onClick(dialog, which);
            }
            // Runs after the callback, so the dialog is still open while the callback runs.
            if (autoDismiss) {
                dialog.dismiss();
            }
        }
    }
}
