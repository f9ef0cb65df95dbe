/*
 * Adds nothing to the default player binding; the television layout goes through the same eight
 * tag slots and click listeners.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_radio_player (layout-television): the same views and variables as the default layout. */
public final class FragmentRadioPlayerTelevisionBinding extends FragmentRadioPlayerBinding {
    public FragmentRadioPlayerTelevisionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
