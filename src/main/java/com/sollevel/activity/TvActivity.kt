/*
 * Hosts the TV screens and links a bound audio playback service to the on-screen player view and
 * the radio view model. The nullable serviceIntent is the shared bind state: onCreate and
 * startRadio set it, onStart binds with it, onStop unbinds, and unbindAudioService clears it so no
 * rebind follows. When the service connects, its player is handed to playerView, and a listener
 * feeds playing state back to the view model and tears the service down when the player goes idle.
 * Destination changes decide bottom-navigation and now-playing visibility, and entering video,
 * web, stream or stream-edit screens stops radio playback.
 */
package com.sollevel.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.lifecycle.LiveData
import com.sollevel.library_audio_service.AudioPlayerService
import com.sollevel.tvradio_gr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityTvBinding
import unnamed.BaseBindingActivity
import unnamed.BaseEventHandler
import unnamed.EventParams
import unnamed.LiveDataObserver
import unnamed.Logger
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import unnamed.RadioCardListener
import unnamed.RadioEntity
import unnamed.RadioCardActions
import unnamed.RadioSelectionViewModel
import unnamed.startForegroundServiceCompat
import com.google.android.exoplayer2.Player
import unnamed.toRadioInfoExtra
import androidx.lifecycle.asLiveData
import unnamed.findNavControllerByActivity
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.observeNonNull
import androidx.navigation.ui.setupWithNavController
import unnamed.show

class TvActivity : BaseBindingActivity<RadioSelectionViewModel, ActivityTvBinding>(),
    NavController.OnDestinationChangedListener, RadioCardActions {

    /**
     * Handles card actions from the layout and navigates to the radio player with a radio id.
     */
    private val radioActionListener = RadioActionListener()
    /**
     * Non-null means a bind is expected or outstanding; null means stopped and unbound, so onStart
     * and onStop skip binding work.
     */
    private var serviceIntent: Intent? = null

    /**
     * One connection object is reused, so unbindService always matches the earlier bindService
     * calls.
     */
    private val serviceConnection = PlayerServiceConnection()
    private val viewModel: RadioSelectionViewModel by viewModel()
    /**
     * Attached to the service's player on connect and removed in onStop, so playback callbacks
     * reach this activity only while it is visible.
     */
    private val playerEventListener = PlayerEventListener()

    override fun initViews() {
        binding.setViewModel(viewModel)
        binding.setRadioListener(radioActionListener)

        navController = findNavControllerByActivity()
        binding.navView.setupWithNavController(
            navController
        )
        navController.graph.setStartDestination(R.id.nav_graph_tv_overview)

        navController.addOnDestinationChangedListener(this)

        viewModel.events.asLiveData()
            .observe(
                this,
                LiveDataObserver(
                    BaseEventHandler(
                        this
                    )
                )
            )
        // Receives whether a radio is selected, not whether it plays, so the now-playing card
        // stays up while a selected radio is paused, unless the radio player screen is showing.
        observeNonNull(viewModel.hasSelectedRadio) {
            updateEqualizer(it, navController.currentDestination?.id == R.id.fragmentRadioPlayer)
        }

        observeNonNull(viewModel.isPlaying) { }

        observeNonNull(viewModel.selectedRadio) { }

    }

    override fun onStop() {
        // Removing the listener before unbinding stops the service's player from calling into a
        // stopped activity.
        binding.playerView.player?.removeListener(playerEventListener)
        if (serviceIntent != null) {
            unbindService(serviceConnection)
            // onStart binds again with a plain intent, reaching a service that still runs.
            serviceIntent = Intent(this, AudioPlayerService::class.java)
        }
        super.onStop()
    }

    override fun playingStateSource(): LiveData<Boolean> {
        return viewModel.isPlaying
    }

    override fun stopPlayer() {
        // Stop runs before unbind because unbindAudioService nulls serviceIntent, which
        // stopAudioService needs. Any exception is swallowed and skips the remaining steps.
        kotlin.runCatching {
            hideKeyboard(binding.root)
            binding.playerView.player?.stop()
            stopAudioService(this)
            unbindAudioService(this)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_tv
    }

    override fun onDestroy() {
        // Pairs with the registration in initViews so the controller holds no reference to a
        // destroyed activity.
        navController.removeOnDestinationChangedListener(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Routes a deep link from a reused activity through the nav graph.
        navController.handleDeepLink(intent)
    }

    /**
     * Binds only while serviceIntent is set. After unbindAudioService has cleared it, no rebind
     * happens until playRadio creates a new intent.
     */
    override fun onStart() {
        super.onStart()
        serviceIntent?.also { intent ->
            bindService(intent, serviceConnection, BIND_AUTO_CREATE)
        }
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // A null selection counts as none, so the card hides until the view model reports a radio.
        updateEqualizer(viewModel.hasSelectedRadio.value ?: false, destination.id == R.id.fragmentRadioPlayer)
        when (destination.id) {
            R.id.fragmentIntro -> {
                binding.navView.hide()
            }
            R.id.fragmentTvPlayer, R.id.fragmentWebPlayer, R.id.fragmentRadioPlayer, R.id.fragmentStreamPlayer, R.id.fragmentAddEditStream -> {
                // The radio player shares the nav hiding but is left out here, so opening it keeps
                // radio playing. Only the other four screens stop it.
                if (destination.id == R.id.fragmentTvPlayer
                    || destination.id == R.id.fragmentWebPlayer
                    || destination.id == R.id.fragmentStreamPlayer
                    || destination.id == R.id.fragmentAddEditStream
                ) {
                    kotlin.runCatching {
                        hideKeyboard(binding.root)
                        binding.playerView.player?.stop()
                        stopAudioService(this)
                        unbindAudioService(this)
                    }
                    // NO_RADIO_ID (0) marks that no radio is current.
                    viewModel.selectRadio(NO_RADIO_ID)
                }
                binding.navView.hide()
            }
            // Show details leave the bottom navigation as the previous screen set it.
            R.id.fragmentEpgShowDetails -> {}
            else -> {
                binding.navView.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceIntent = Intent(this, AudioPlayerService::class.java)
    }

    override fun showBottomNavigation() = binding.navView.show()

    override fun hideBottomNavigation() = binding.navView.hide()

    /**
     * For example, a selected radio while on the overview gives (true, false), so the card shows
     * and the equalizer runs. The same radio on the radio player screen gives (true, true) and
     * hides both.
     */
    fun updateEqualizer(isPlaying: Boolean, isRadioPlayerVisible: Boolean) {
        if (isPlaying && !isRadioPlayerVisible) {
            binding.cardNowPlaying.show()
            binding.equalizerView.setStarted(true)
        } else {
            binding.cardNowPlaying.hide()
            binding.equalizerView.setStarted(false)
        }
    }

    /**
     * With no service intent or no player handed over, the click starts this radio. Otherwise it
     * pauses or resumes the bound player and records which one happened.
     */
    override fun onRadioClicked(radio: RadioEntity) {
        hideKeyboard(binding.root)
        // A null player means the service has not connected or returned no player, so the click
        // starts playback instead of toggling.
        if (serviceIntent == null || binding.playerView.player == null) {
            startRadio(radio, false)
        } else {
            binding.playerView.player?.let { player ->
                val event = if (player.isPlaying()) {
                    player.pause()
                    EventParams("app_actions", "action_type", "radio_pause_player")
                } else {
                    player.play()
                    EventParams("app_actions", "action_type", "radio_play_player")
                }
                // Records only the pause or resume, never a start from this path.
                trackEvent(event)
            }
        }
    }

    override fun startRadio(radio: RadioEntity, isAuto: Boolean) {
        kotlin.runCatching {
            // Read before any restart, so an automatic start opens the player only when nothing
            // was selected before.
            val openPlayer = isAuto && viewModel.hasSelectedRadio.value != true
            // A null selection counts as id 0. For example, with radio 5 selected and radio 5
            // clicked, nothing restarts. With nothing selected and radio 3 clicked, 0 differs from
            // 3 and the service restarts.
            if ((viewModel.selectedRadio.value?.id ?: 0) != radio.id) {
                stopAudioService(this)
                unbindAudioService(this)

                val playIntent = Intent(this, AudioPlayerService::class.java)
                playIntent.putExtra("extra_radio_info", radio.toRadioInfoExtra(this))
                // A failed foreground start is only logged. The bind below still runs with
                // BIND_AUTO_CREATE.
                try {
                    startForegroundServiceCompat(playIntent)
                } catch (e: Exception) {
                    Logger.log("Catch service exception")
                }
                // Storing the play intent lets onStart rebind and the stop helpers reach this
                // service.
                serviceIntent = playIntent
                serviceIntent?.also { intent ->
                    bindService(intent, serviceConnection, BIND_AUTO_CREATE)
                }
            }
            if (openPlayer) {
                radioActionListener.onRadioId(radio.id)
            }
        }
    }

    private inner class PlayerEventListener : Player.Listener {

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Mirrors the player into the view model, which drives the playing-state source for
            // cards.
            viewModel.setPlaying(isPlaying)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // The player went idle, so the radio service is released
            if (playbackState == Player.STATE_IDLE) {
                // The selection is cleared first so observers hide the now-playing card before the
                // service goes away.
                viewModel.selectRadio(NO_RADIO_ID)
                stopAudioService(this@TvActivity)
                unbindAudioService(this@TvActivity)
            }
        }

    }

    private inner class RadioActionListener : RadioCardListener {

        override fun onRadioId(radioId: Int) {
            // The radio player screen gets its radio through the radioId argument.
            navController.navigate(R.id.action_globalTo_RadioPlayer,
                Bundle().apply {
                    putInt("radioId", radioId)
                },
                null,
                null
            )
        }

        override fun onFavoriteToggled(radio: RadioEntity) {
            hideKeyboard(binding.root)
            viewModel.toggleFavorite(radio)
            trackEvent(EventParams("app_actions", "action_type", "radio_toggle_fav"))
        }

        override fun onPlayClicked(radio: RadioEntity) {
            // Delegates so layout clicks and activity clicks share the same start-or-toggle logic.
            this@TvActivity.onRadioClicked(radio)
        }

        override fun onStopRequested() {
            // Same teardown as the activity's stopPlayer, which is wrapped in runCatching.
            this@TvActivity.stopPlayer()
        }

    }

    private inner class PlayerServiceConnection : ServiceConnection {

        override fun onServiceDisconnected(componentName: ComponentName) {}

        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            if (iBinder is AudioPlayerService.LocalBinder) {
                // Without both a player and a media session, nothing is wired and playerView keeps
                // its previous player.
                if (iBinder.service.player == null || iBinder.service.mediaSession == null) {
                    return
                }
                try {
                    binding.playerView.player =
                        iBinder.service.player?.apply {
                            addListener(playerEventListener)
                            viewModel.setPlaying(isPlaying())
                        }
                } catch (e: Exception) {
                    Logger.log("Binding player exception")
                }
                Logger.log("radio from service:" + iBinder.radioId)
                // The selection follows the service's radio, so after a rebind the view model
                // matches what is actually playing.
                viewModel.selectRadio(iBinder.radioId)
            }
        }

    }

    companion object {

        private const val NO_RADIO_ID = 0

        /**
         * Does nothing when serviceIntent is null, so calling it after unbinding is harmless.
         */
        private fun stopAudioService(activity: TvActivity) {
            activity.serviceIntent?.apply {
                activity.stopService(this)
            }
        }

        /**
         * Clearing serviceIntent keeps onStop from unbinding twice and onStart from rebinding
         * until startRadio sets a new intent.
         */
        private fun unbindAudioService(activity: TvActivity) {
            if (activity.serviceIntent != null) {
                activity.unbindService(activity.serviceConnection)
                activity.serviceIntent = null
            }
        }

    }

}
