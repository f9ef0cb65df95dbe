package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ListAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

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

/** Shows a dialog with a title, an icon, and a list, a single-choice list or a view. */
fun Fragment.showDialog(
    titleRes: Int = 0,
    iconRes: Int = 0,
    options: DialogOptions? = null,
    singleChoice: SingleChoiceItems? = null,
    view: View? = null,
    onDismiss: DialogCallback? = null,
): AlertDialog = AlertDialogs.createAlertDialog(
    requireContext(), titleRes, null, null, iconRes, null, 0, null, 0, view,
    singleChoice, options, null, null, null, null, onDismiss, true, true
)

/** Shows a message dialog for [fragment]; a positive messageId wins over message. */
fun showDialog(
    fragment: Fragment,
    titleId: Int = 0,
    iconDrawableId: Int = 0,
    messageId: Int = 0,
    message: String? = null,
    positiveButton: DialogButton? = null,
    negativeButton: DialogButton? = null,
): AlertDialog = AlertDialogs.createAlertDialog(
    fragment.requireContext(), titleId, null, null, iconDrawableId, null, messageId, message, 0, null,
    null, null, null, positiveButton, null, negativeButton, null, true, true
)

/** Shows a message dialog with a title and an icon. */
fun Fragment.show(
    titleRes: Int = 0,
    iconRes: Int = 0,
    message: String? = null,
    positiveButton: DialogButton? = null,
    negativeButton: DialogButton? = null,
): AlertDialog = showDialog(this, titleRes, iconRes, message = message, positiveButton = positiveButton, negativeButton = negativeButton)

fun Fragment.openAlertDialog(title: Int, icon: Int, choices: SingleChoiceItems): AlertDialog =
    showDialog(titleRes = title, iconRes = icon, singleChoice = choices)

/** Shows a text with an OK button; titleRes 0 shows no title. */
fun Fragment.openInfoDialog(message: String, titleRes: Int): AlertDialog =
    showDialog(this, titleId = titleRes, message = message, positiveButton = DialogButton(android.R.string.ok))

/** Offers [sortTypes] (name ascending or descending) and hands the picked one to [onSelected]. */
fun Fragment.showSortDialog(sortTypes: Array<SortOption>, onSelected: (SortOption) -> Unit): AlertDialog {
    val names = sortTypes.map {
        getString(if ((it as SortOption.Ordered).order == SortOrder.ASC) com.sollevel.tvradio_gr.R.string.text_sort_name_asc else com.sollevel.tvradio_gr.R.string.text_sort_name_desc)
    }.toTypedArray()
    return showDialog(titleRes = com.sollevel.tvradio_gr.R.string.text_sort, singleChoice = SingleChoiceItems(names, -1) { dialog, which ->
        onSelected(sortTypes[which])
        dialog.dismiss()
    })
}
