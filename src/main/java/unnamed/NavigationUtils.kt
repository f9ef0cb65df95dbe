/*
 * Finds the NavController for a fragment or for an activity. The fragment version tries, in order,
 * the fragment tree, the fragment's view and a shown dialog's window. The activity version looks
 * up the nav host view by id, then reads the controller tagged on that view or on one of its
 * parents.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.sollevel.tvradio_gr.R

/**
 * Walks up the fragment tree, checking each fragment and its parent manager's primary
 * navigation fragment. It then falls back to this fragment's view, then to a dialog's decor
 * view, and throws if none is found.
 */
fun Fragment.findNavController(): NavController {
    var findFragment: Fragment? = this
    while (findFragment != null) {
        if (findFragment is NavHostFragment) {
            return findFragment.navController
        }
        // parentFragmentManager throws IllegalStateException when a fragment in the chain is not
        // attached to a manager.
        val primaryNavFragment = findFragment
            .parentFragmentManager.getPrimaryNavigationFragment()
        if (primaryNavFragment is NavHostFragment) {
            return primaryNavFragment.navController
        }
        findFragment = findFragment.parentFragment
    }

    // The view is null before onCreateView and after the view is destroyed.
    // Navigation.findNavController throws when no view up the chain carries a controller.
    val dialogFragment = view
    if (dialogFragment != null) {
        return Navigation.findNavController(dialogFragment)
    }

    // Reached only for a fragment with no view. A DialogFragment whose dialog has not been created
    // yet also ends in the throw.
    val dialogFragment2 = (this as? DialogFragment)?.dialog?.window?.decorView
    if (dialogFragment2 == null) {
        throw IllegalStateException("Fragment $this does not have a NavController set")
    } else {
        return Navigation.findNavController(dialogFragment2)
    }
}

fun Activity.findNavControllerByActivity(): NavController {
    val view: View =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireViewById<View>(R.id.nav_host_fragment)
        } else {
            findViewById<View>(R.id.nav_host_fragment)
                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
        }
    // Walks from the host view up through its parents and returns the nearest tagged
    // NavController; the walk stops at the first parent that is not a View.
    return generateSequence(view) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.nav_controller_view_tag) as? NavController }
        .firstOrNull()
        ?: throw IllegalStateException(
            "Activity $this does not have a NavController set on 2131362296"
        )
}
