/*
 * Reuses the web player binding unchanged for the television layout, where findViewById finds no
 * playerFrame, so that field is null here.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the television variant of fragment_web_player: the same views and variables, no playerFrame. */
public class FragmentWebPlayerTelevisionBinding extends FragmentWebPlayerBinding {
    public FragmentWebPlayerTelevisionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
