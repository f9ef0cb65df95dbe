/*
 * Like the other channel item bindings, it forwards the component and root to
 * ListItemTvChannelBinding and declares nothing else.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_tv_channel_list_epg_upcoming. */
public class ListItemTvChannelListEpgUpcomingBinding extends ListItemTvChannelBinding {
    public ListItemTvChannelListEpgUpcomingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
