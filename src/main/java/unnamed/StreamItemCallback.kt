/*
 * Click contract for the custom-stream cards; onLongPress also receives the pressed view and
 * returns a Boolean.
 */
package unnamed

import android.view.View

/** The custom-stream cards of the TV overview: open, long-press menu, and the row's add button. */
interface StreamItemCallback {
    fun onLongPress(view: View, stream: CustomStream): Boolean
    fun onAddStreamFab()
    fun onClick(stream: CustomStream)
}
