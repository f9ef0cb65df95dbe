/*
 * Reuses the web player binding unchanged for the land layout, where findViewById finds no
 * playerFrame, so that field is null here.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the land variant of fragment_web_player: the same views and variables, no playerFrame. */
public class FragmentWebPlayerLandBinding extends FragmentWebPlayerBinding {
    public FragmentWebPlayerLandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
