package unnamed;

import android.view.MenuItem;

import com.sollevel.tvradio_gr.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * One class serving three callback interfaces. How owner and payload are cast depends on which
 * callback is invoked, and kind only affects d.
 */
public final class MenuActionHandler
        implements zt3.a, o32.a, dw2.a {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MenuActionHandler(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void d(Object t) {
        switch (kind) {
            case 1: {
                bv2 event = (bv2) payload;
                ((q6) t).v(event);
                return;
            }
            default:
                q6 listener = (q6) t;
                listener.C0();
        }
    }

    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        TvChannelListFragment tvChannelListFragment = (TvChannelListFragment) owner;
        TvChannelEpg tvChannelEpg = (TvChannelEpg) payload;
        TvChannelListFragment.Companion companion = TvChannelListFragment.Companion;

        String str = "this$0";
        hm1.f(tvChannelListFragment, str);
        str = "$dto";
        hm1.f(tvChannelEpg, str);
        str = "item";
        hm1.f(menuItem, str);
        EventParams eventParams;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_openTvChannel) {
            tvChannelListFragment.openChannelGuide(tvChannelEpg.channel);
            String string = "action_type";
            eventParams = new EventParams(
                    "app_actions",
                    string,
                    "tv_toggle_fav_popup");
            tvChannelListFragment.sendEvent(eventParams);
        } else if (itemId == R.id.action_addToFavorites) {
            ChannelListViewModel channelListViewModel = tvChannelListFragment.getViewModel();
            // Throws NullPointerException if the fragment has no view model, before the task is
            // launched.
            Objects.requireNonNull(channelListViewModel);
            channelListViewModel.launch(new AddToFavoritesTask(tvChannelEpg, channelListViewModel, null));
            String string = "action_type";
            eventParams = new EventParams(
                    "app_actions",
                    string,
                    "tv_toggle_fav_popup");
            tvChannelListFragment.sendEvent(eventParams);
        } else if (itemId == R.id.action_epgInfo) {
            tvChannelListFragment.channelCallbacks.showEpgInfo(tvChannelEpg);
            String string = "action_type";
            eventParams = new EventParams(
                    "app_actions",
                    string,
                    "tv_open_epg_info_popup");
            tvChannelListFragment.sendEvent(eventParams);
        } else if (itemId == R.id.action_tvChannelGuide) {
            // The guide destination is keyed only by the channel id.
            int num = tvChannelEpg.channel.id;
            Chat3 chat = new Chat3(num);
            ((BaseFragment) tvChannelListFragment).getNavigator().navigate(chat);
            String string = "action_type";
            eventParams = new EventParams(
                    "app_actions",
                    string,
                    "tv_open_channel_guide_popup");
            tvChannelListFragment.sendEvent(eventParams);
        }
    }

    @Override
    public final Object l() {
        n94 uploader = (n94) owner;
        Map map = (Map) payload;
        // Throws NullPointerException up front if owner is null.
        uploader.getClass();
        Iterator iterator = map.entrySet().iterator();

        while (true) {
            boolean z = iterator.hasNext();
            Iterator iter = iterator;
            if (!z) break;

            Map.Entry entry = (Map.Entry) iter.next();
            // Values must be Integers and keys Strings, or the casts throw ClassCastException.
            uploader.i.h(((Integer) entry.getValue()).intValue(), b52.a.INVALID_PAYLOD, (String) entry.getKey());
            iterator = iter;
        }

        return null;
    }
}
