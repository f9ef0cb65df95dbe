/*
 * Interfaces that a custom stream list and player use to report taps, plus small callbacks that
 * the list fragment hands to a dialog and to list submission; these callbacks act through the
 * fragment's viewModel and binding.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View

/** What a custom stream row does: open, edit, share and delete the stream. */
interface CustomStreamCallback {
    fun onOpen(customStream: CustomStream)
    fun onEdit(view: View, customStream: CustomStream)
    fun onShare(customStream: CustomStream)
    fun onDelete(view: View, customStream: CustomStream)
}

typealias StreamListener = CustomStreamCallback

/** The add button of the stream list. */
interface AddStreamListener {
    fun onAddStream()
}

/** The share button of the stream player. */
interface ShareListener {
    fun onShare(stream: CustomStream)
}

/** The confirm button of the delete prompt: deletes the stream. */
class DeleteStreamCallback(
    private val fragment: CustomStreamListFragment,
    private val customStream: CustomStream,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The which argument is not read, so whichever dialog button gets this listener deletes
        // the stream.
        fragment.viewModel.deleteStream(customStream)
    }
}

/** Runs once the list is shown; when [animate] is set, scrolls to the first (newest) stream. */
class SubmitCallback(private val animate: Boolean, private val fragment: CustomStreamListFragment) : Runnable {
    override fun run() {
        // view is null once the fragment's view is gone, so the scroll is skipped instead of
        // touching the binding.
        if (animate) fragment.view?.let { fragment.binding.recyclerView.smoothScrollToPosition(0) }
    }
}

object NavigationHelperRegistry {
    /** Shares the stream's URL, with its name as the subject. */
    fun shareStream(stream: CustomStream, context: Context) = context.shareText(stream.url, stream.name)
}
