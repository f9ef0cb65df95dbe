package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ListAdapter
import androidx.appcompat.app.AlertDialog

/** A dialog button: its text and what a click does (the dialog closes either way). */
class DialogButton @JvmOverloads constructor(
    @JvmField val textRes: Int,
    @JvmField val callback: DialogInterface.OnClickListener? = null,
)

/** A plain list of items; a click picks one. */
class ItemList(@JvmField val items: Array<String>, @JvmField val listener: DialogInterface.OnClickListener)

/** A single-choice list with the item checked first. */
class ChoiceItems(
    @JvmField val items: Array<String>,
    @JvmField val selectedIndex: Int,
    @JvmField val listener: DialogInterface.OnClickListener,
)

/** A list drawn by an adapter. */
class AdapterItems(@JvmField val adapter: ListAdapter, @JvmField val listener: DialogInterface.OnClickListener)

fun interface DialogCallback {
    fun onDismiss()
}

typealias DialogOptions = ItemList

typealias SingleChoiceItems = ChoiceItems

/** Shows an alert dialog; the arguments left out take their defaults. */
fun Context.createAlertDialogWithDefaults(
    titleRes: Int = 0,
    customTitle: View? = null,
    iconRes: Int = 0,
    messageRes: Int = 0,
    customView: View? = null,
    positiveButton: DialogButton? = null,
    neutralButton: DialogButton? = null,
    negativeButton: DialogButton? = null,
    autoDismiss: Boolean = true,
    cancelable: Boolean = true,
): AlertDialog = AlertDialogs.createAlertDialog(
    this, titleRes, null, customTitle, iconRes, null, messageRes, null, 0, customView,
    null, null, null, positiveButton, neutralButton, negativeButton, null, autoDismiss, cancelable
)
