/*
 * Plays a TV channel's stream with ExoPlayer in a leanback layout and wraps it with channel info,
 * ads and a settings dialog. The player is built in onStart, or in onResume when none exists or it
 * is idle, and released in onPause and onStop, which save its position for the next build. The
 * player gets media only when the view model's streamState emits: that observer builds a
 * progressive HTTP source, attaches the player to the view and registers the fragment as a
 * listener. Other observers apply autoplay, mute, channel title and icon, and the current program.
 * Playback errors and the options dialog both lead to the stream selector, whose choice is written
 * back to the view model.
 */
package com.sollevel.feature_tv_player

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.material.chip.Chip
import com.sollevel.tvradio_gr.R
import java.util.Collections
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BindingFragment
import unnamed.EventParams
import unnamed.FragmentTvPlayerLeanbackBinding
import unnamed.AdsManager
import unnamed.InterstitialAdHolder
import unnamed.OptionsDialog
import unnamed.PlayerControlListener
import unnamed.SingleChoiceItems
import unnamed.TvChannel2
import unnamed.Subscription
import unnamed.TvPlayerNavListener
import unnamed.TvPlayerViewModel
import unnamed.findNavController
import unnamed.hide
import unnamed.toggleAutoplay
import unnamed.loadImage
import unnamed.logError
import unnamed.logMessage
import unnamed.observeNonNullInFragment
import unnamed.show
import unnamed.showDialog
import unnamed.showToast

/**
 * Besides playerEventListener, the fragment itself is a Player.Listener, but it is only added to a
 * player inside the streamState observer, so onPlayerError and onPlaybackStateChanged fire only
 * after a stream has loaded.
 */
class TvPlayerLeanbackFragment : BindingFragment<TvPlayerViewModel, FragmentTvPlayerLeanbackBinding>(),
    Player.Listener {

    companion object {
        /**
         * Serves as the starting media item index and position, and as the position a finished
         * stream seeks back to.
         */
        const val DEFAULT_STATE = 0
    }

    /**
     * The view model receives the channelId argument, or -1 when the arguments lack that key. The
     * class loader is set before reading so the bundle can unpack.
     */
    override val viewModel by viewModel<TvPlayerViewModel> {
        parametersOf(requireArguments().run {
            classLoader = TvPlayerLeanbackFragment::class.java.classLoader
            if (containsKey("channelId")) getInt("channelId") else -1
        })
    }

    /**
     * Returned by screenId.
     */
    private val playerScreenId = 8
    /**
     * Nullable, so the current program observer only touches it through a safe call.
     */
    private val currentShowChip: Chip? by lazy(LazyThreadSafetyMode.NONE) {
        binding.root.findViewById<Chip>(R.id.tvPlayerCurrentShow)
    }

    /**
     * Null between releasePlayer and the next createPlayer, so every use goes through a safe call.
     */
    var player: ExoPlayer? = null
    /**
     * Written by releasePlayer and read by createPlayer's seekTo, so a rebuilt player resumes
     * where the old one stopped.
     */
    private var savedWindowIndex = DEFAULT_STATE
    private var savedPosition = DEFAULT_STATE.toLong()
    private var streamDialog: OptionsDialog? = null

    /**
     * Takes playWhenReady from autoplayState and seeks to the saved index and position before
     * prepare. It registers only playerEventListener; the media itself comes later from the
     * streamState observer.
     */
    fun createPlayer() {
        val provider = DefaultRenderersFactory(requireContext())
        player = ExoPlayer.Builder(requireContext(), provider).build().apply {
            playWhenReady = viewModel.autoplayState.value
            seekTo(savedWindowIndex, savedPosition)
            prepare()
            addListener(playerEventListener)
        }
    }


    /**
     * Releases the player, keeping its position for the next start
     */
    fun releasePlayer() {
        player?.let { exoPlayer ->
            exoPlayer.removeListener(playerEventListener)
            savedPosition = exoPlayer.currentPosition
            savedWindowIndex = exoPlayer.currentMediaItemIndex
            exoPlayer.playWhenReady = false
            exoPlayer.release()
        }
        // Nulling the field lets the player check in onResume recreate it and makes a second
        // release call do nothing.
        player = null
    }


    /**
     * Writes every playing/not-playing change into autoplayStateFlow.
     */
    private val playerEventListener = object : Player.Listener {
        override fun onIsPlayingChanged(value: Boolean) {
            viewModel.autoplayStateFlow.value = value
        }




    }

    private val playerControlListener = object : PlayerControlListener {
        // Does the same three steps as the bNextStream click handler: toast, next channel,
        // analytics event.
        override fun onTryNextStream() {
            this@TvPlayerLeanbackFragment.showToast(R.string.toast_trying_next_stream)
            viewModel.selectNextChannel()
            sendEvent(EventParams("app_actions", "action_type", "tv_player_try_next_stream"))
        }

        override fun onChannelSelected(channel: TvChannel2) {
        }

        override fun onOpenUrl(url: String) {
        }

        override fun onCopyUrl(url: String) {
        }

        override fun onTotalChannelsChanged(totalChannels: Int) {}
    }

    /**
     * Handles the actions of the OptionsDialog opened by bSettings. The stream, autoplay and
     * quality actions each dismiss that dialog and send an analytics event.
     */
    private val streamSelectionListener = object : OptionsListener {
        override fun onStreamSelect(streams: List<String>) {
            // The selector is shown before the options dialog is dismissed.
            showStreamSelector(streams)
            streamDialog?.dismiss()
            sendEvent(EventParams("app_actions", "action_type", "tv_player_select_stream"))
        }

        override fun onAutoplayToggle() {
            // The toggle runs through viewModel.execute rather than being called directly.
            viewModel.execute { viewModel.toggleAutoplay() }
            streamDialog?.dismiss()
            sendEvent(EventParams("app_actions", "action_type", "tv_player_autoplay_toggle"))
        }

        override fun onReportProblem(tvChannelName: String) {
        }

        override fun onQualitySelect() {
            player?.let { p ->
                val firstVideoIndex = p.currentTracks.groups.indexOfFirst {
                    it.type == C.TRACK_TYPE_VIDEO
                }
                if (firstVideoIndex != -1) {
                    TrackSelectionDialogBuilder(
                        requireContext(), getString(R.string.text_quality),
                        p, C.TRACK_TYPE_VIDEO
                    ).build().show()
                } else {
                    this@TvPlayerLeanbackFragment.showToast(R.string.toast_no_options)
                }
            }
            streamDialog?.dismiss()
            sendEvent(EventParams("app_actions", "action_type", "tv_player_quality"))
        }
    }

    private val navigationCallback = TvPlayerNavListener(this)

    /**
     * Items are labelled by position, not by URL. With three streams the labels are "Stream 1" to
     * "Stream 3", and picking the third writes 2 to streamIndexFlow. The checked item comes from
     * streamIndexState. Dismissing re-hides the system UI unless the fragment is hidden.
     */
    fun showStreamSelector(streams: List<String>) {
        showDialog(
            R.string.text_stream_select,
            singleChoice = SingleChoiceItems(
                streams.mapIndexed { index, _ -> "Stream ${index + 1}" }
                    .toTypedArray(),
                viewModel.streamIndexState.value
            ) { _, position ->
                viewModel.streamIndexFlow.value = position
            },
            onDismiss = { if (!isHidden) hideSystemUi() }
        )
    }

    /**
     * These views are looked up by id on first access and then cached. NONE skips the lazy's
     * synchronization.
     */
    private val bClose: ImageButton by lazy(LazyThreadSafetyMode.NONE) {
        binding.root.findViewById<ImageButton>(R.id.bClose)
    }
    val bVolume: ImageButton by lazy(LazyThreadSafetyMode.NONE) {
        binding.root.findViewById<ImageButton>(R.id.bVolume)
    }
    private val bNextStream: ImageButton by lazy(LazyThreadSafetyMode.NONE) {
        binding.root.findViewById<ImageButton>(R.id.bNextStream)
    }
    private val bSettings: ImageButton by lazy(LazyThreadSafetyMode.NONE) {
        binding.root.findViewById<ImageButton>(R.id.bSettings)
    }
    val playerView: StyledPlayerView by lazy(LazyThreadSafetyMode.NONE) {
        binding.root.findViewById<StyledPlayerView>(R.id.exoPlayer)
    }
    private val tvPlayerChannelTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
        binding.root.findViewById<TextView>(R.id.tvPlayerChannelTitle)
    }

    private val ivPlayerChannelIcon: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        binding.root.findViewById<ImageView>(R.id.ivPlayerChannelIcon)
    }

    /**
     * Built with the fragment's context as a Koin parameter.
     */
    private val interstitialAds: AdsManager by inject {
        parametersOf(requireContext())
    }
    /**
     * Set by the loadInterstitial callback in initViews and read in onDestroy. It stays null until
     * an ad has loaded.
     */
    private var interstitialAd: InterstitialAdHolder? = null

    /**
     * Its isAdsEnabled result gates both loading the ad in initViews and showing it in onDestroy.
     */
    private val tvModeSettings: Subscription by inject()


    /**
     * onPause and onStop both release; the second call finds player null and skips the block.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onStart() {
        super.onStart()
        // Builds the player; onResume then sees a non-null player and only rebuilds it if it is
        // idle.
        createPlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addOnDestinationChangedListener call made in initViews.
        findNavController().removeOnDestinationChangedListener(navigationCallback)
        // The ad is shown only when ads are enabled and a load has already delivered one.
        if (tvModeSettings.isAdsEnabled()) {
            interstitialAd?.show(requireActivity())
        }
    }

    override fun initViews() {
        hideSystemUi()

        binding.setViewModel(viewModel)
        binding.setControlListener(playerControlListener)

        // Configure PlayerView for leanback mode
        playerView.setControllerShowTimeoutMs(3000)
        // Shows the controller at once; the 3000 ms timeout hides it after three seconds without
        // input.
        playerView.showController()


        bSettings.setOnClickListener {
            // Each click builds a new dialog and keeps it in streamDialog so the listener's
            // actions can dismiss it.
            streamDialog = OptionsDialog(requireContext(), streamSelectionListener).also { it.show() }
        }
        bNextStream.setOnClickListener {
            showToast(R.string.toast_trying_next_stream)
            viewModel.selectNextChannel()
            sendEvent(EventParams("app_actions", "action_type", "tv_player_try_next_stream"))
        }
        // Volume button — toggles mute
        bVolume.setOnClickListener {
            // Only flips the view model state; the muted observer applies the volume and the
            // button state.
            viewModel.toggleMute()
        }
        // Close button
        bClose.setOnClickListener {
            // Closing goes through the back dispatcher, so any registered back callbacks run as on
            // a back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The callback fills interstitialAd, which onDestroy reads later.
        if (tvModeSettings.isAdsEnabled()) {
            interstitialAds.loadInterstitial(requireContext(),
                R.string.ad_unit_interstitial_tv_player_tv_mode) { interstitialAd = it }
        }

        findNavController().addOnDestinationChangedListener(navigationCallback)

    }

    /**
     * Makes the autoplayEnabled observer apply only the first value it receives.
     */
    private var autoplayApplied = false

    override fun initObservers() {
        // Reloads only for a non-empty label that differs, as text, from the current media item's
        // URI, so a repeated emission of the same stream does not restart playback.
        observeNonNullInFragment(viewModel.streamState) { stream ->
            if (stream.isNotEmpty() &&
                stream != player?.currentMediaItem?.localConfiguration?.uri.toString()
            ) {
                // Checks for continued loading every 5000 bytes. Example: a fresh player has no
                // media item, so the right side reads "null", and any non-empty stream reloads.
                val mediaSourceFactory = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory(), DefaultExtractorsFactory())
                mediaSourceFactory.setContinueLoadingCheckIntervalBytes(5000)
                val mediaItem = MediaItem.fromUri(stream)
                val source = mediaSourceFactory.createMediaSource(mediaItem)
                // The view is attached here, not in createPlayer, so a player shows in the view
                // only once a stream has loaded.
                playerView.setPlayer(player)
                player?.apply {
                    // Registers the fragment itself, which is how onPlayerError and
                    // onPlaybackStateChanged below receive callbacks; createPlayer registers only
                    // playerEventListener.
                    addListener(this@TvPlayerLeanbackFragment)
                    // Stops, clears and replaces the queue with this single source, then prepares,
                    // so the old stream never plays alongside the new one.
                    stop()
                    val sources = Collections.singletonList<MediaSource>(source)
                    clearMediaItems()
                    setMediaSources(sources)
                    prepare()
                }
            }
        }

        // Later values are ignored; after the first, playWhenReady follows createPlayer and the
        // fragment's own handlers.
        observeNonNullInFragment(viewModel.autoplayEnabled) { isEnabled ->
            if (!autoplayApplied) {
                player?.playWhenReady = isEnabled
                autoplayApplied = true
            }
        }

        observeNonNullInFragment(viewModel.muted) { muted ->
            player?.volume = if (muted) 0f else 1f
            bVolume.isActivated = muted
        }

        // Show channel title when channel is loaded
        observeNonNullInFragment(viewModel.channelState) { channel ->
            tvPlayerChannelTitle.text = channel.name
            ivPlayerChannelIcon.loadImage(channel.icon)

            // Show/hide next stream button based on availability
            if (channel.hasMultipleStreams) {
                bNextStream.show()
            } else {
                bNextStream.hide()
            }
        }

        // Update current show chip
        observeNonNullInFragment(viewModel.currentProgramState) { program ->
            if (program != null) {
                currentShowChip?.apply {
                    text = program.title
                    setOnClickListener {
                        // A failure while opening the show is logged and shown as a general error
                        // toast instead of escaping the click handler.
                        try {
                            navigationCallback.openCurrentShow(program)
                        } catch (e: Throwable) {
                            logError(
                                message = "${this@TvPlayerLeanbackFragment::class.java.simpleName} has thrown an error ${e.message}",
                                e = e
                            )
                            this@TvPlayerLeanbackFragment.showToast(R.string.toast_general_error)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Creates only when no player exists or it is idle, so running after onStart does not
        // replace the player onStart already made.
        if (player == null || player?.playbackState == Player.STATE_IDLE) {
            createPlayer()
        }
    }

    /**
     * Every error marks the stream as failed and shows a toast; the selector opens only for
     * channels with several streams and while the fragment is not hidden.
     */
    override fun onPlayerError(error: PlaybackException) {
        logMessage(error.message)
        viewModel.setStreamFailure(true)
        showToast(R.string.toast_stream_error)
        viewModel.channelState.value?.also {
            if (it.hasMultipleStreams && !isHidden) {
                showStreamSelector(it.streams)
            }
        }
    }

    /**
     * Layout inflated for this screen.
     */
    override val layoutId get() = R.layout.fragment_tv_player_leanback

    /**
     * Reports playerScreenId as this screen's id.
     */
    override val screenId get() = playerScreenId

    /**
     * Keeps the toolbar visible.
     */
    override fun shouldHideToolbar() = false

    /**
     * Marks this screen as not using the default screen mode.
     */
    override fun isDefaultScreenMode() = false

    /**
     * Only called while the fragment is registered on the player, which the streamState observer
     * does.
     */
    override fun onPlaybackStateChanged(state: Int) {
        // Playback reached the end: restart from the beginning
        if (state == Player.STATE_ENDED) {
            // Seeks to position 0 and sets playWhenReady, so a finished stream loops.
            player?.seekTo(DEFAULT_STATE.toLong())
            player?.playWhenReady = true
        }
    }
}
