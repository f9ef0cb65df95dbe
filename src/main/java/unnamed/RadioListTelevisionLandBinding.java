/*
 * Gives the television landscape radio list layout its own binding type, passing the component and
 * root view straight to RadioListBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_radio_list (layout-land-television): the same views and variables as RadioListBinding. */
public final class RadioListTelevisionLandBinding extends RadioListBinding {
    public RadioListTelevisionLandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
