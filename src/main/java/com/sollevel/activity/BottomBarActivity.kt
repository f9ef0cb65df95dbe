/*
 * Hosts the bottom navigation, a banner ad and a radio card that control playback in
 * AudioPlayerService. startRadio starts and binds the service for a radio. PlayerServiceConnection
 * then puts the service's player on the player view, registers PlayerEventListener and pushes the
 * playing state and radio id to the view model. The view model's LiveData drive the play/pause
 * button and the card's visibility, while destination changes decide the banner and stop the radio
 * on video screens. serviceIntent is the shared state: stopAudioService and unbindAudioService act
 * only while it is set, and unbinding clears it.
 */
package com.sollevel.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.setupWithNavController
import com.google.android.exoplayer2.Player
import com.sollevel.ads_manager.registerLifecycleOwner
import com.sollevel.library_audio_service.AudioPlayerService
import com.sollevel.tvradio_gr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityBottomBarBinding
import unnamed.BannerAdView
import unnamed.BannerAdsHost
import unnamed.BaseBindingActivity
import unnamed.EventParams
import unnamed.RadioCardActions
import unnamed.RadioCardListener
import unnamed.RadioEntity
import unnamed.RadioSelectionViewModel
import unnamed.findNavControllerByActivity
import unnamed.hide
import unnamed.hideAnimated
import unnamed.hideKeyboard
import unnamed.logMessage
import unnamed.observeNonNull
import unnamed.show
import unnamed.showAnimated
import unnamed.startForegroundServiceCompat
import unnamed.toRadioInfoExtra

class BottomBarActivity : BaseBindingActivity<RadioSelectionViewModel, ActivityBottomBarBinding>(), RadioCardActions,
    NavController.OnDestinationChangedListener, BannerAdsHost {

    /**
     * Non-null means a bind is expected. unbindAudioService calls unbindService only while it is
     * set and then clears it, so one bind is never unbound twice. onCreate and onStop reset it to
     * a plain intent without radio extras.
     */
    private var serviceIntent: Intent? = null
    private var bannerAdView: BannerAdView? = null

    private val viewModelLazy = viewModel<RadioSelectionViewModel>()

    private val getViewModel: RadioSelectionViewModel
        get() = viewModelLazy.value

    override fun initViews() {
        binding.viewModel = getViewModel
        binding.listener = radioListener
        navController = findNavControllerByActivity()

        val bottomNavigation = binding.bottomNavigationView
        bottomNavigation.setupWithNavController(navController)
        navController.graph.setStartDestination(R.id.nav_graph_tv_overview)

        val adView = BannerAdView(this)
        bannerAdView = adView
        adView.registerLifecycleOwner(this)
        // Starts hidden and paused; onDestinationChanged decides when it is shown and resumed.
        bannerAdView?.hide()
        bannerAdView?.pause()
        binding.adContainer.addView(bannerAdView)

        initAdRequest(settingsManager.value, bannerAdView, getString(R.string.ad_unit_banner_bottom_bar), binding.adContainer)
        navController.addOnDestinationChangedListener(this)

        // hasSelectedRadio is observed through observeNonNull, so updateRadioCard only receives
        // non-null values.
        getViewModel.isPlaying.observe(this, ::handlePlayerState)
        observeNonNull(getViewModel.hasSelectedRadio, ::updateRadioCard)
    }

    override fun getLayoutRes(): Int = R.layout.activity_bottom_bar

    override fun onRadioClicked(radio: RadioEntity) {
        hideKeyboard(binding.root)
        // With a service bound and its player handed over, the click pauses or resumes that
        // player instead of starting a new one.
        if (serviceIntent == null || binding.playerView.player == null) {
            // startRadio restarts the service only when the radio differs from the selected one.
            // If radio 5 is already selected but no player is bound, this click changes nothing.
            startRadio(radio, false)
        } else {
            val player = binding.playerView.player
            if (player != null) {
                val params = if (player.isPlaying) {
                    player.pause()
                    EventParams("app_actions", "action_type", "radio_pause_player")
                } else {
                    player.play()
                    EventParams("app_actions", "action_type", "radio_play_player")
                }
                trackEvent(params)
            }
        }
    }

    /**
     * Forwards radio card actions to the activity. onRadioId opens the radio player screen with
     * the id under the "radioId" argument.
     */
    class RadioListener(private val activity: BottomBarActivity) : RadioCardListener {

        override fun onStopRequested() {
            activity.stopPlayer()
        }

        override fun onPlayClicked(radio: RadioEntity) {
            activity.onRadioClicked(radio)
        }

        override fun onRadioId(radioId: Int) {
            activity.navController.navigate(
                R.id.action_globalTo_RadioPlayer,
                Bundle().apply { putInt("radioId", radioId) }
            )
        }

        override fun onFavoriteToggled(radio: RadioEntity) {
            activity.hideKeyboard(activity.binding.root)
            val viewModel = activity.getViewModel
            viewModel.toggleFavorite(radio)
            val params = EventParams("app_actions", "action_type", "radio_toggle_fav")
            activity.trackEvent(params)
        }
    }

    private val radioListener = RadioListener(this)

    class PlayerServiceConnection(
        private val activity: BottomBarActivity
    ) : ServiceConnection {

        // Any binder that is not AudioPlayerService.LocalBinder is ignored. A service without a
        // player or radio info returns before touching the views or the view model. The listener
        // is added before the player is set on the view, so later state changes reach the view
        // model.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            (service as? AudioPlayerService.LocalBinder)?.let {
                val localService = it.service
                if (localService.player == null || localService.radioInfo == null) {
                    return
                }
                try {
                    val playerView = activity.binding.playerView
                    val player = localService.player
                    player?.addListener(activity.playerListener)
                    // The playing state drives the radio card's play/pause icon.
                    player?.isPlaying?.let { isPlaying ->
                        activity.getViewModel.setPlaying(isPlaying)
                    }
                    playerView.player = player
                } catch (e: Exception) {
                    logMessage("Binding player exception")
                }
                // Runs after the try block, so the radio is selected even when attaching the
                // player threw.
                activity.getViewModel.selectRadio(it.radioId)
            }
        }

        // Disconnection changes nothing, and the player stays on the view.
        override fun onServiceDisconnected(name: ComponentName) = Unit
    }

    /**
     * Mirrors the player into the view model. Only STATE_IDLE is acted on: it clears the selection
     * and stops and unbinds the service.
     */
    class PlayerEventListener(private val activity: BottomBarActivity) : Player.Listener {

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            activity.getViewModel.setPlaying(isPlaying)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    // 0 is the same value startRadio falls back to when no radio is selected.
                    activity.getViewModel.selectRadio(0)
                    stopAudioService(activity)
                    unbindAudioService(activity)
                }
            }
        }
    }


    /**
     * One catch covers every step, so a throw while stopping the player skips stopping the
     * service, unbinding and tracking.
     */
    override fun stopPlayer() {
        try {
            hideKeyboard(binding.root)
            binding.playerView.player?.stop()
            stopAudioService(this)
            unbindAudioService(this)
            trackEvent(
                EventParams(
                    "app_actions",
                    "action_type",
                    "radio_stop_player"
                )
            )
        } catch (ignore: Throwable) {
        }
    }

    override fun playingStateSource() = getViewModel.playingState

    /**
     * The service is restarted only when the radio's id differs from the selected id, which counts
     * as 0 when nothing is selected. With radio 3 selected and radio 7 passed in, the old service
     * is stopped and unbound, and a new one is started with 7's info and bound. Passing 7 again
     * does nothing.
     */
    override fun startRadio(radio: RadioEntity, toggleFavorite: Boolean) {
        try {
            val radioId = radio.id
            // Read before any restart, so navigation happens only when toggleFavorite is set and
            // no radio was already selected.
            val toggle = toggleFavorite && getViewModel.hasSelectedRadio.value != true

            if ((getViewModel.selectedRadio.value?.id ?: 0) != radioId) {
                stopAudioService(this)
                unbindAudioService(this)
                val service = Intent(this, AudioPlayerService::class.java)
                service.putExtra("extra_radio_info", radio.toRadioInfoExtra(this))
                try {
                    // A failure here is only logged; serviceIntent is still set and the bind is
                    // still attempted.
                    startForegroundServiceCompat(service)
                } catch (e: Exception) {
                    logMessage("Catch service exception")
                }
                serviceIntent = service
                serviceIntent?.also { svcIntent ->
                    bindService(svcIntent, serviceConnection, Context.BIND_AUTO_CREATE)
                }
            }

            if (toggle) {
                radioListener.onRadioId(radioId)
            }
        } catch (ignore: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets onStart bind to a service that is already playing, for example after recreation.
        // onServiceConnected returns early when the service holds no player or radio info.
        serviceIntent = Intent(this, AudioPlayerService::class.java)
    }

    override fun onStart() {
        super.onStart()
        serviceIntent?.also { svcIntent ->
            bindService(svcIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        // Without this, a stopped activity would keep getting player callbacks. onServiceConnected
        // adds the listener again after the next bind.
        binding.playerView.player?.removeListener(playerListener)
        if (serviceIntent != null) {
            unbindService(serviceConnection)
            // onStart binds again with a plain intent: it reaches a service that still runs and
            // starts no radio in one that has ended.
            serviceIntent = Intent(this, AudioPlayerService::class.java)
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Pairs with the addOnDestinationChangedListener call in initViews.
        navController.removeOnDestinationChangedListener(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Deep links in intents delivered to the running activity are routed through navigation
        // here.
        navController.handleDeepLink(intent)
    }

    override fun showBottomNavigation() {
        val bottomNavigation = binding.bottomNavigationView
        // Before the first layout the view is shown directly instead of animated.
        if (bottomNavigation.isLaidOut) {
            bottomNavigation.showAnimated()
        } else {
            bottomNavigation.show()
        }
    }

    override fun hideBottomNavigation() {
        val bottomNavigation = binding.bottomNavigationView
        if (bottomNavigation.isLaidOut) {
            bottomNavigation.hideAnimated()
        } else {
            bottomNavigation.hide()
        }
    }

    /** The play/pause button shows the player's state. */
    private fun handlePlayerState(isPlaying: Boolean?) {
        // A null state counts as not playing.
        binding.playPauseButton.isActivated = isPlaying == true
    }

    private fun updateRadioCard(hasSelectedRadio: Boolean) {
        // The card shows only with a radio selected and away from the radio player screen. For
        // example, with a radio selected on fragmentRadioPlayer, it is hidden.
        updateRadioCard(hasSelectedRadio, navController.currentDestination?.id == R.id.fragmentRadioPlayer)
    }

    private fun updateRadioCard(hasSelectedRadio: Boolean, isOnRadioPlayerDestination: Boolean) {
        if (hasSelectedRadio && !isOnRadioPlayerDestination) {
            binding.cardRadioPlayer.show()
        } else {
            binding.cardRadioPlayer.hide()
        }
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Uses the incoming destination's id and treats a null selection as none.
        updateRadioCard(getViewModel.hasSelectedRadio.value ?: false, destination.id == R.id.fragmentRadioPlayer)

        when (destination.id) {
            R.id.fragmentIntro -> {
            }

            // Video screens stop radio playback and clear the selection. In portrait the banner is
            // shown; in landscape control falls through to hide it.
            R.id.fragmentTvPlayer, R.id.fragmentWebPlayer, R.id.fragmentStreamPlayer -> {
                try {
                    hideKeyboard(binding.root)
                    binding.playerView.player?.stop()
                    stopAudioService(this)
                    unbindAudioService(this)
                    trackEvent(
                        EventParams(
                            "app_actions",
                            "action_type",
                            "radio_stop_player"
                        )
                    )
                } catch (ignore: Throwable) {
                }

                getViewModel.selectRadio(0)

                if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    bannerAdView?.apply {
                        resume()
                        showAnimated()
                    }
                    return
                }
            }

            // The EPG details screen leaves the banner as it was.
            R.id.fragmentEpgShowDetails -> return

            else -> {
                // Every screen not listed shows and resumes the banner.
                bannerAdView?.apply {
                    resume()
                    showAnimated()
                }
                return
            }
        }

        // The intro and the players in landscape keep the banner hidden and paused.
        bannerAdView?.apply {
            hideAnimated()
            pause()
        }
    }

    private val serviceConnection = PlayerServiceConnection(this)

    private val playerListener = PlayerEventListener(this)

    companion object {
        fun stopAudioService(activity: BottomBarActivity) {
            activity.serviceIntent?.also {
                activity.stopService(it)
            }
        }

        fun unbindAudioService(activity: BottomBarActivity) {
            if (activity.serviceIntent != null) {
                // unbindService is called only while serviceIntent is set, and clearing it right
                // after stops a repeat unbind for the same bind.
                activity.unbindService(activity.serviceConnection)
                activity.serviceIntent = null
            }
        }
    }

}
