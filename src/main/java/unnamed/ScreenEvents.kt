/*
 * Turns view model events into screen effects: navigation directions go to the fragment's nav
 * controller, and toasts and messages become platform toasts.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/**
 * Carries out a view model's event on its screen: navigation directions and submitted actions
 * navigate, toasts and messages are shown.
 */
fun Fragment.handleEvent(event: Any) {
    // An event of any other type matches no branch and is dropped. Both toast branches call
    // requireContext, which throws when the fragment is not attached.
    when (event) {
        is NavDirections -> findNavController().navigate(event)
        is Toast -> android.widget.Toast.makeText(requireContext(), event.message.resolve(requireContext()), event.duration).show()
        is Message -> android.widget.Toast.makeText(requireContext(), event.text, android.widget.Toast.LENGTH_LONG).show()
    }
}

fun Fragment.showToast(@StringRes res: Int) {
    android.widget.Toast.makeText(requireContext(), res, android.widget.Toast.LENGTH_SHORT).show()
}
