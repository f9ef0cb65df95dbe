package unnamed;

import com.sollevel.feature_tv_player.TvPlayerLeanbackFragment;
import com.sollevel.tvradio_gr.R;

public final class TvPlayerNavListener implements NavigationController.DestinationListener {
    public final TvPlayerLeanbackFragment task;

    public TvPlayerNavListener(TvPlayerLeanbackFragment tvPlayerFragment) {
        this.task = tvPlayerFragment;
    }

    @Override
    public final void onDestinationChanged(NavigationController controller, NavigationDestination destination) {
        BasePlayerFragment tvPlayerFragment = this.task;
        int defaultState = TvPlayerLeanbackFragment.DEFAULT_STATE;
        hm1.f(tvPlayerFragment, "this$0");
        hm1.f(controller, "controller");
        hm1.f(destination, "destination");
        // System UI is hidden only on reaching the TV player destination, and other destinations
        // leave it unchanged.
        if (destination.id == R.id.fragmentTvPlayer) {
            tvPlayerFragment.hideSystemUi();
        }
    }
}
