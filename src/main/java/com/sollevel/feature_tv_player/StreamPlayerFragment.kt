/*
 * Plays a stream in a fragment with ExoPlayer and ties the player's life to the fragment
 * lifecycle. On API 23 and lower the player is built in onResume and released in onPause; on newer
 * versions this happens in onStart and onStop. The view model emits stream URLs, and each URL
 * becomes a progressive media source kept in the view model, so a player built later still finds
 * it in setupPlayer. The fragment is its own player listener: it reports errors to the view model
 * and restarts from position 0 when playback ends. An interstitial ad loads only when device
 * settings allow ads for the current screen mode.
 */
package com.sollevel.feature_tv_player

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AdController
import unnamed.BindingFragment
import unnamed.CustomStream
import unnamed.DeviceInfo
import unnamed.EventAction
import unnamed.EventParams
import unnamed.FragmentStreamPlayerBinding
import unnamed.InterstitialAdFactory
import unnamed.NavigationHelperRegistry
import unnamed.SCREEN_NAME_STREAM_PLAYER
import unnamed.ShareListener
import unnamed.StreamPlayerArgs
import unnamed.StreamPlayerViewModel
import unnamed.getStringFromResource
import unnamed.hide
import unnamed.isTvScreenMode
import unnamed.logMessage
import unnamed.logMessageOnDebugConsole
import unnamed.observeNonNullInFragment

class StreamPlayerFragment : BindingFragment<StreamPlayerViewModel, FragmentStreamPlayerBinding>(),
    Player.Listener {

    /**
     * Injected lazily with requireContext(), so the first read must happen while the fragment is
     * attached; initViews reads it only when shouldShowAds() is true.
     */
    private val interstitialAdLoader: InterstitialAdFactory by inject {
        parametersOf(requireContext())
    }
    /**
     * Read only by shouldShowAds, which picks the TV or phone ad setting.
     */
    private val deviceInfo: DeviceInfo by inject()
    /**
     * The views are looked up in the current view each time, so a view made again on return from
     * the back stack is the one used. Read them on the main thread only.
     */
    private val bVolume: ImageButton get() = binding.root.findViewById(R.id.bVolume)
    private val bFullscreen: ImageButton get() = binding.root.findViewById(R.id.bFullscreen)
    private val bSettings: ImageButton get() = binding.root.findViewById(R.id.bSettings)
    private val playerView: StyledPlayerView get() = binding.root.findViewById(R.id.exoPlayer)
    private val closeButton: ImageButton get() = binding.root.findViewById(R.id.bClose)
    private val tvPlayerStreamTitle: TextView get() = binding.root.findViewById(R.id.tvPlayerChannelTitle)
    private val ivPlayerStreamIcon: ImageView get() = binding.root.findViewById(R.id.ivPlayerChannelIcon)
    /**
     * Null whenever no player is live, both before setupPlayer and after releasePlayer; onResume
     * and the URL collector check this to decide whether to build a player or use the current one.
     */
    private var player: ExoPlayer? = null
    /**
     * Set only by the ad load callback, so it stays null when ads are off or no ad has loaded, and
     * onDestroy then does nothing.
     */
    private var adController: AdController? = null

    override val screenId: Int = 7
    override val layoutId get(): Int = R.layout.fragment_stream_player
    /**
     * The view model gets the "streamId" int from the arguments, or -1 when it is absent; the
     * class loader is set on the bundle before the read so unparcelling uses the loader of
     * StreamPlayerArgs.
     */
    override val viewModel: StreamPlayerViewModel by viewModel {
        parametersOf(
            requireArguments().apply {
                classLoader = StreamPlayerArgs::class.java.classLoader
            }.getInt("streamId", -1)
        )
    }

    /**
     * Handed to the binding in initViews; it shares the stream through the registry and then sends
     * a share event.
     */
    private val shareListener = object : ShareListener {
        override fun onShare(stream: CustomStream) {
            NavigationHelperRegistry.shareStream(stream, requireContext())
            sendEvent(
                EventParams("app_actions", "action_type", "stream_player_share")
            )
        }
    }

    /**
     * On API 23 and lower a new player is built on every resume, because onPause released the old
     * one. On newer versions onStart has normally already built one, so player is non-null and
     * nothing happens here; the null check covers a resume with no live player.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            setupPlayer()
            playerView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            playerView.onPause()
            releasePlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            setupPlayer()
            playerView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onPause()
            releasePlayer()
        }
    }

    /**
     * The ad controller is destroyed only when ads are enabled and the activity is not being
     * recreated for a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (shouldShowAds() && !requireActivity().isChangingConfigurations) {
            adController?.destroy(requireActivity())
        }
    }

    /**
     * isDefaultScreenMode() returns false in this class, so orientation is always unlocked and the
     * 16:9 aspect ratio is always applied; hideSystemUi is not reached.
     */
    override fun initViews() {
        binding.viewModel = viewModel
        binding.shareListener = shareListener
        if (!isDefaultScreenMode()) unlockOrientation()
        ivPlayerStreamIcon.hide()
        // Controls are shown at once and hide after 3,000 ms without input.
        playerView.setControllerShowTimeoutMs(PLAYER_CONTROLS_SHOW_TIMEOUT_MS)
        playerView.showController()

        // The settings button only sends the equalizer event and logs the "not available" string
        // to the debug console; it opens nothing.
        bSettings.setOnClickListener {
            sendEvent(
                EventAction.ACTION_STREAM_PLAYER_EQUALIZER.toEventParams(SCREEN_NAME_STREAM_PLAYER)
            )
            requireContext().getStringFromResource(R.string.equalizer_is_not_available)
                .logMessageOnDebugConsole()
        }

        bFullscreen.setOnClickListener {
            sendEvent(
                EventAction.ACTION_STREAM_PLAYER_FULLSCREEN.toEventParams(SCREEN_NAME_STREAM_PLAYER)
            )
        }

        closeButton.setOnClickListener {
            sendEvent(
                EventAction.ACTION_STREAM_PLAYER_CLOSE.toEventParams(SCREEN_NAME_STREAM_PLAYER)
            )
        }

        bVolume.setOnClickListener {
            sendEvent(
                EventAction.ACTION_STREAM_PLAYER_MUTE.toEventParams(SCREEN_NAME_STREAM_PLAYER)
            )
        }

        if (isDefaultScreenMode()) {
            hideSystemUi()
        } else {
            binding.playerLayout.setAspectRatio(16f / 9f)
        }

        // The ad unit depends on TV mode; the loaded controller is kept for onDestroy.
        if (shouldShowAds()) {
            interstitialAdLoader.load(
                context = requireContext(),
                adUnitResId = if (isTvScreenMode()) {
                    R.string.ad_unit_interstitial_tv_player_tv_mode
                } else {
                    R.string.ad_unit_interstitial_tv_player
                },
                onAdLoadedCallback = { adController = it },
            )
        }
    }

    /**
     * Setting systemUiVisibility replaces all flags at once. Landscape gets immersive-sticky
     * fullscreen, and any other orientation resets the flags to DEFAULT_FLAG (0).
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Hide the nav bar and status bar
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            // Show the nav bar and status bar
            requireActivity().window.decorView.systemUiVisibility = DEFAULT_FLAG
        }
    }

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED; it is cancelled on pause and starts
            // again on each resume.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.streamUrlFlow.collect {
                        // Each URL gets a fresh HTTP data source and a progressive source that
                        // checks every 5,000 bytes whether to keep loading.
                        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
                        val extractorsFactory = DefaultExtractorsFactory()
                        val mediaSourceFactory =
                            ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                                .setContinueLoadingCheckIntervalBytes(CONTINUE_LOADING_CHECK_INTERVAL_BYTES)
                        val mediaSource: MediaSource =
                            mediaSourceFactory.createMediaSource(MediaItem.fromUri(it))
                        // Stored in the view model so a player built after this point, for example
                        // after stop and start, can load it in setupPlayer.
                        viewModel.mediaSource = mediaSource
                        // Only the media item is passed, so the player builds its own source with
                        // the DefaultMediaSourceFactory set in setupPlayer; with no live player
                        // this step is skipped.
                        player?.let { exoPlayer ->
                            exoPlayer.setMediaItem(mediaSource.mediaItem)
                            exoPlayer.prepare()
                        }
                    }
                }
            }
        }
        // The title follows the stream info and ignores null values.
        viewModel.streamInfoState.observeNonNullInFragment(this) {
            tvPlayerStreamTitle.text = it.name
        }
    }

    /**
     * Whether ads are enabled for the current screen mode.
     */
    private fun shouldShowAds(): Boolean =
        if (isTvScreenMode()) deviceInfo.showAdsOnTv() else deviceInfo.showAdsOnPhone()

    @SuppressLint("UnsafeOptInUsageError")
    private fun setupPlayer() {
        // A new player is built on every call; callers release the old one first through
        // releasePlayer.
        val exoPlayerBuilder = ExoPlayer.Builder(requireContext())
        exoPlayerBuilder.setMediaSourceFactory(DefaultMediaSourceFactory(requireContext()))
        val exoPlayer = exoPlayerBuilder.build()
        exoPlayer.addListener(this)
        // With playWhenReady set, playback starts as soon as prepare has buffered enough.
        exoPlayer.playWhenReady = true

        // A new player always has zero items, so this loads the stored source whenever the URL
        // arrived before the player existed.
        if (exoPlayer.mediaItemCount == 0 && viewModel.mediaSource != null) {
            viewModel.mediaSource?.let { exoPlayer.setMediaItem(it.mediaItem) }
        }

        // prepare runs even when no item was set; a URL that arrives later is prepared again by
        // the collector.
        exoPlayer.prepare()
        playerView.player = exoPlayer
        this.player = exoPlayer
    }

    /**
     * Clears, stops and releases the player, then detaches it from the view and nulls the field so
     * later checks see no player. Does nothing if already released.
     */
    private fun releasePlayer() {
        player?.let { exoPlayer ->
            exoPlayer.clearMediaItems()
            exoPlayer.stop()
            exoPlayer.release()
            playerView.player = null
            this.player = null
        }
    }

    /**
     * Fixed to false, which selects the non-fullscreen branches in initViews.
     */
    override fun isDefaultScreenMode(): Boolean = false

    /**
     * This empty override and the others below ignore their events; the fragment acts only on
     * onPlayerError and onPlaybackStateChanged.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    /**
     * Logs the message, which may be null, and sets the view model's error flag; the player is not
     * rebuilt here.
     */
    override fun onPlayerError(error: PlaybackException) {
        error.message.logMessage()
        viewModel.setError(true)
    }

    /**
     * When playback ends, the player seeks to 0 and plays again, so the stream loops.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            player?.seekTo(0)
            player?.playWhenReady = true
        }
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onRenderedFirstFrame() {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onDeviceInfoChanged(deviceInfo: com.google.android.exoplayer2.DeviceInfo) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    companion object {
        /**
         * Bytes loaded between checks on whether to keep loading, used by each progressive source.
         */
        private const val CONTINUE_LOADING_CHECK_INTERVAL_BYTES = 5_000
        /**
         * Milliseconds before the player controls hide.
         */
        private const val PLAYER_CONTROLS_SHOW_TIMEOUT_MS = 3_000
        /**
         * Zero clears every system UI flag, which shows the status and navigation bars in
         * onConfigurationChanged.
         */
        const val DEFAULT_FLAG = 0
    }
}
