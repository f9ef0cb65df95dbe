/*
 * Dialog list click listeners that turn a tapped position into a value from a parallel array and
 * pass it to a callback.
 */
package unnamed

import android.content.DialogInterface

/** A language list's click: hands the picked item's language code to the callback. */
class LanguageSelectListener(
    private val callback: (String) -> Unit,
    private val codes: Array<String>,
) : DialogInterface.OnClickListener {
    /**
     * The tapped position indexes codes directly, so codes must list its values in the same order
     * as the dialog's items.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = callback(codes[which])
}

/** A theme list's click: hands the picked item's night mode to the callback. */
class ThemeSelectListener(
    private val callback: (Int) -> Unit,
    private val codes: Array<Int>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = callback(codes[which])
}
