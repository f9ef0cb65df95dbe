/*
 * Reacts to an item chosen from a channel's popup menu: the item id selects one of four actions on
 * the owning fragment, its channel callbacks or its view model, and each action is followed by an
 * "app_actions" event whose action_type names the popup action. The handler keeps the owner and
 * payload from construction and reads them only when a click arrives.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.sollevel.tvradio_gr.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * The TV channel long-press menu's item handler: owner is the channel list, payload the channel.
 */
public final class MenuActionHandler
        implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MenuActionHandler(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Both casts throw ClassCastException if the handler was built with other types.
        TvChannelListFragment tvChannelListFragment = (TvChannelListFragment) owner;
        TvChannelEpg tvChannelEpg = (TvChannelEpg) payload;
        TvChannelListFragment.Companion companion = TvChannelListFragment.Companion;

        String str = "this$0";
        // Each checkNotNullParameter call throws NullPointerException naming the parameter if its
        // value is null.
        Intrinsics.checkNotNullParameter(tvChannelListFragment, str);
        str = "$dto";
        Intrinsics.checkNotNullParameter(tvChannelEpg, str);
        str = "item";
        Intrinsics.checkNotNullParameter(menuItem, str);
        EventParams eventParams;
        // Ids other than the four below do nothing and send no event.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_openTvChannel) {
            tvChannelListFragment.channelCallbacks.onChannelClick(tvChannelEpg.channel);
            String string = "action_type";
            eventParams = new EventParams(
                    "app_actions",
                    string,
                    "tv_select_channel_popup");
            tvChannelListFragment.sendEvent(eventParams);
        } else if (itemId == R.id.action_addToFavorites) {
            ChannelListViewModel channelListViewModel = tvChannelListFragment.getViewModel();
            // Stops with NullPointerException if the fragment has no view model, before any toggle
            // or event.
            Objects.requireNonNull(channelListViewModel);
            channelListViewModel.toggleFavorite(tvChannelEpg);
            String string = "action_type";
            eventParams = new EventParams(
                    "app_actions",
                    string,
                    "tv_toggle_fav_popup");
            tvChannelListFragment.sendEvent(eventParams);
        } else if (itemId == R.id.action_epgInfo) {
            tvChannelListFragment.channelCallbacks.onEpgInfoClick(tvChannelEpg);
            String string = "action_type";
            eventParams = new EventParams(
                    "app_actions",
                    string,
                    "tv_open_epg_info_popup");
            tvChannelListFragment.sendEvent(eventParams);
        } else if (itemId == R.id.action_tvChannelGuide) {
            // The guide action goes through submitAction with only the channel id, while the open
            // action passes the whole channel to the callbacks.
            int num = tvChannelEpg.channel.id;
            SelectChannelAction chat = new SelectChannelAction(num);
            tvChannelListFragment.submitAction(chat);
            String string = "action_type";
            eventParams = new EventParams(
                    "app_actions",
                    string,
                    "tv_open_channel_guide_popup");
            tvChannelListFragment.sendEvent(eventParams);
        }
        // Returning true for every id, matched or not, reports the click as consumed.
        return true;
    }
}
