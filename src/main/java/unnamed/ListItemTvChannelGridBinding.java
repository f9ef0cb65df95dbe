/*
 * Carries nothing beyond ListItemTvChannelBinding: the constructor only forwards the binding
 * component and the inflated root view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_tv_channel_grid. */
public class ListItemTvChannelGridBinding extends ListItemTvChannelBinding {
    public ListItemTvChannelGridBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
