/*
 * Listens for navigation destination changes on behalf of a TV player fragment and hides the
 * system UI whenever the new destination is the TV player screen. It also opens a show's details
 * through the same fragment.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.sollevel.feature_tv_player.TvPlayerLeanbackFragment;
import com.sollevel.tvradio_gr.R;

import kotlin.jvm.internal.Intrinsics;

public final class TvPlayerNavListener implements NavController.OnDestinationChangedListener {
    public final TvPlayerLeanbackFragment task;

    public TvPlayerNavListener(TvPlayerLeanbackFragment tvPlayerFragment) {
        this.task = tvPlayerFragment;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        TvPlayerLeanbackFragment tvPlayerFragment = this.task;
        int defaultState = TvPlayerLeanbackFragment.DEFAULT_STATE;
        // A null controller or destination throws here, before any UI change.
        Intrinsics.checkNotNullParameter(tvPlayerFragment, "this$0");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Other destinations leave the UI as it is; nothing here restores the system UI.
        if (destination.getId() == R.id.fragmentTvPlayer) {
            tvPlayerFragment.hideSystemUi();
        }
    }

    /** The current-show chip: the show's details, with the channel's EPG id. */
    public final void openCurrentShow(TvShow program) {
        // The channel state can hold null, for example before any channel is set.
        TvChannel2 channel = task.getViewModel().getChannelState().getValue();
        // Without a current channel, 0 is sent as the EPG id. program must be non-null, since its
        // showId is read directly.
        task.submitAction(new TvShowDirection(program.showId, channel != null ? channel.epgId : 0, false, false));
    }
}
