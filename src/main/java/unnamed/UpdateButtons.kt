/*
 * Dialog button listeners for the update prompt: one opens the store page through the checker's
 * context, and the other runs an action the caller supplies.
 */
package unnamed

import android.content.DialogInterface

/** The update dialog's Update button: opens the app's store page. */
class UpdateButtonAction(private val checker: UpdateChecker) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        checker.context.openStorePage()
    }
}

/** The update dialog's Close button: runs the given action (the activity closes). */
class CloseButtonAction(private val action: () -> Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The action's return value is ignored.
        action()
    }
}
