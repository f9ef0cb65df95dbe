/*
 * Forwards the component and root to ListItemTvChannelBinding and adds nothing, so code using it
 * works through the base type.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_tv_channel_list_epg. */
public class ListItemTvChannelListEpgBinding extends ListItemTvChannelBinding {
    public ListItemTvChannelListEpgBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
