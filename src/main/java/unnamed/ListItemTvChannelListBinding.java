/*
 * Declares no members of its own; construction hands the component and root view to
 * ListItemTvChannelBinding unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_tv_channel_list. */
public class ListItemTvChannelListBinding extends ListItemTvChannelBinding {
    public ListItemTvChannelListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
