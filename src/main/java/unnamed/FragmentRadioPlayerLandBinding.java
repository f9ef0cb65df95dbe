/*
 * Inherits the default player binding, so the landscape layout must carry the same seven view tags
 * that the parent maps.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_radio_player (layout-land): the same views and variables as the default layout. */
public final class FragmentRadioPlayerLandBinding extends FragmentRadioPlayerBinding {
    public FragmentRadioPlayerLandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
