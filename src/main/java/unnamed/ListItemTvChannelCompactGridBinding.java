/*
 * Adds no views or variables of its own; the constructor passes the component and root straight to
 * ListItemTvChannelBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_tv_channel_compact_grid. */
public class ListItemTvChannelCompactGridBinding extends ListItemTvChannelBinding {
    public ListItemTvChannelCompactGridBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
