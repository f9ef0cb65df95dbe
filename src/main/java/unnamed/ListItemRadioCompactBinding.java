/*
 * Reuses ListItemRadioBinding unchanged for the compact layout, whose absent detail view the base
 * class skips.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_radio_compact: the same views and variables as ListItemRadioBinding. */
public final class ListItemRadioCompactBinding extends ListItemRadioBinding {
    public ListItemRadioCompactBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
