/*
 * Click listeners for the TV player's controls, each holding its TvPlayerFragment and acting
 * through it. They change the activity's orientation, open the options sheet, forward next-stream
 * and show clicks to the fragment's listeners, close the screen and toggle mute. The orientation
 * that the fullscreen button locks is released by PlayerDestinationListener, so the two work as a
 * pair.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.sollevel.feature_tv_player.TvPlayerFragment
import com.sollevel.tvradio_gr.R

// The TV player's button listeners.

/** Action 1: fullscreen, switching between landscape and portrait. */
class FragmentActionClickListener(private val fragment: TvPlayerFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any action other than 1 makes the click a no-op; the requested orientation is the
        // opposite of the current one and stays requested until it is reset.
        if (action == 1) {
            fragment.requireActivity().requestedOrientation =
                if (fragment.isLandscape()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}

/** Opens the options sheet for the channel shown. */
class SettingsClickListener(private val fragment: TvPlayerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog is kept in the fragment's bottomSheetDialog and gets the channel state value
        // current at the click.
        fragment.bottomSheetDialog = OptionsDialog(
            fragment.requireContext(), fragment.optionsListener, fragment.viewModel.channelState.value
        ).also { it.show() }
    }
}

class NextStreamClickListener(private val fragment: TvPlayerFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.channelActionListener.onNextStreamClick()
}

class CloseClickListener(private val fragment: TvPlayerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.navigateUp()
    }
}

/** Mutes the player, or gives it its volume back. */
class VolumeClickListener(private val fragment: TvPlayerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no player yet, the click is ignored.
        val player = fragment.player ?: return
        // Any volume above zero mutes, and unmuting always sets 1, so a volume of 0.4 before
        // muting comes back as 1.
        player.volume = if (player.volume > 0f) 0f else 1f
        // Activated means muted.
        view.isActivated = player.volume == 0f
    }
}

/** Opens the details of the show on the air. */
class CurrentShowClickListener(private val fragment: TvPlayerFragment, private val tvShow: TvShow) : View.OnClickListener {
    override fun onClick(view: View) = fragment.showSelectListener.onTvShowSelected(tvShow.id, tvShow)
}

/** Leaving the player for another screen gives the orientation back to the device. */
class PlayerDestinationListener(private val fragment: TvPlayerFragment) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Staying on the player or moving to its show details keeps the lock; any other
        // destination releases it.
        if (destination.id != R.id.fragmentTvPlayer && destination.id != R.id.fragmentEpgShowDetails) {
            fragment.unlockOrientation()
        }
    }
}
