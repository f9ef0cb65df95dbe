/*
 * Reuses ListItemRadioBinding unchanged for the television variant of the station row layout.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_radio (layout-television): the same views and variables as ListItemRadioBinding. */
public final class ListItemRadioTelevisionBinding extends ListItemRadioBinding {
    public ListItemRadioTelevisionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
