/*
 * Callback for a fragment's state change, given its fragment manager.
 */
package unnamed;

public interface FragmentStateListener {
    void onFragmentStateChanged(androidx.fragment.app.FragmentManager manager, androidx.fragment.app.Fragment fragment);
}
