package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sollevel.tvradio_gr.R

/**
 * Stands in the navigation graph for a screen that is not in the build yet: shows the
 * destination's label and a note.
 */
class PlaceholderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        placeholderText(inflater, findNavController().currentDestination?.label)

    /** Like a screen in the default mode: bottom navigation shown, action bar hidden. */
    override fun onResume() {
        super.onResume()
        (activity as? ToolbarActivity)?.toolbarController?.hideToolbar()
        (activity as? ScreenModeController)?.exitFocusMode()
    }
}

/**
 * The same for a dialog destination.
 */
class PlaceholderDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        placeholderText(inflater, findNavController().currentDestination?.label)
}

private fun placeholderText(inflater: LayoutInflater, label: CharSequence?): View =
    TextView(inflater.context).apply {
        id = R.id.placeholderText
        gravity = Gravity.CENTER
        text = "$label\n${context.getString(R.string.text_screen_not_ready)}"
    }
