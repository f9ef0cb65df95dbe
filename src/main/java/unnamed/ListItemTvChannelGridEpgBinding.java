/*
 * Only forwards the component and root to ListItemTvChannelBinding, so everything callers use on
 * it comes from that base.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_tv_channel_grid_epg. */
public class ListItemTvChannelGridEpgBinding extends ListItemTvChannelBinding {
    public ListItemTvChannelGridEpgBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
