/*
 * Plays a TV channel's live stream in an ExoPlayer and shows the channel's title, icon, current
 * show and EPG list around it. The view model drives it: initObservers turns each new stream URL
 * into the player's media item and keeps it in viewModel.mediaSource, so a player built again
 * later picks up that stream. The lifecycle callbacks build and release the player, paired as
 * onResume/onPause up to API 23 and onStart/onStop above it. User actions arrive through the
 * listener objects, each of which does its work and then submits an analytics event. Playback
 * errors and the ended state come back through the fragment's own Player.Listener methods.
 */
package com.sollevel.feature_tv_player

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.chip.Chip
import com.sollevel.ads_manager.bindBannerAdsToLifecycle
import com.sollevel.tvradio_gr.R
import unnamed.AdsManager
import unnamed.AnalyticsEvent
import unnamed.BannerAdConfig
import unnamed.BindingFragment
import unnamed.ChannelPlayerBinding
import unnamed.CloseClickListener
import unnamed.CurrentShowClickListener
import unnamed.FragmentActionClickListener
import unnamed.NextStreamClickListener
import unnamed.PlayerDestinationListener
import unnamed.SettingsClickListener
import unnamed.VolumeClickListener
import unnamed.InterstitialAdHolder
import unnamed.OptionsDialog
import unnamed.SingleChoiceItems
import unnamed.Subscription
import unnamed.ToggleFavoriteCoroutine
import unnamed.TvChannel2
import unnamed.TvPlayerCallback
import unnamed.TvPlayerViewModel
import unnamed.TvShow
import unnamed.TvShowAdapter
import unnamed.TvShowDirection
import unnamed.addDays
import unnamed.autoCleaned
import unnamed.currentDate
import unnamed.findNavController
import unnamed.gone
import org.koin.android.ext.android.inject
import unnamed.isLandscape
import org.koin.androidx.viewmodel.ext.android.viewModel as lazyViewModel
import unnamed.loadImage
import unnamed.logError
import unnamed.observe
import unnamed.openUrl
import org.koin.core.parameter.parametersOf
import unnamed.showDialog
import unnamed.toast
import unnamed.toggleAutoplay
import unnamed.visible
import java.util.Date

class TvPlayerFragment : BindingFragment<TvPlayerViewModel, ChannelPlayerBinding>(), Player.Listener {

    /**
     * Built on first access, from showSelectListener, adsManager, the banner ad unit and a
     * BannerAdConfig whose offset and interval come from subscription. It reads
     * viewLifecycleOwner, so it must first be accessed while the fragment has a view, as initViews
     * does.
     */
    val adapter: TvShowAdapter by autoCleaned {
        val adapter = TvShowAdapter(
            showSelectListener,
            adsManager,
            getString(R.string.ad_unit_banner_tv_player_show_list),
            BannerAdConfig(subscription.bannerAdOffset(), subscription.bannerAdInterval())
        )
        // The adapter is returned even when binding throws, so the EPG list still works without
        // banner ads.
        try {
            bindBannerAdsToLifecycle(adapter, viewLifecycleOwner)
        } catch (e: Throwable) {
            // Failures while binding the banner ads are ignored
        }
        adapter
    }
    /**
     * This is nullable and read with safe calls, so a layout without tvPlayerCurrentShow just
     * skips the chip. The non-null getters below throw on access if their id is missing.
     */
    private val currentShowChip: Chip?
        get() = getBinding().root.findViewById<Chip>(R.id.tvPlayerCurrentShow)
    /**
     * Each is looked up in the current view, so a view made again on return from the back stack
     * is the one used. Read them on the main thread only.
     */
    val volumeButton: ImageButton
        get() = getBinding().root.findViewById<ImageButton>(R.id.bVolume)
    private val nextStreamButton: ImageButton
        get() = getBinding().root.findViewById<ImageButton>(R.id.bNextStream)
    private val fullscreenButton: ImageButton
        get() = getBinding().root.findViewById<ImageButton>(R.id.bFullscreen)
    private val settingsButton: ImageButton
        get() = getBinding().root.findViewById<ImageButton>(R.id.bSettings)
    val playerView: StyledPlayerView
        get() = getBinding().root.findViewById<StyledPlayerView>(R.id.exoPlayer)
    private val closeButton: ImageButton
        get() = getBinding().root.findViewById<ImageButton>(R.id.bClose)
    private val channelTitleView: TextView
        get() = getBinding().root.findViewById<TextView>(R.id.tvPlayerChannelTitle)
    private val channelIconView: ImageView
        get() = getBinding().root.findViewById<ImageView>(R.id.ivPlayerChannelIcon)
    /**
     * This is nullable like currentShowChip; without rvEpg, initViews attaches no adapter.
     */
    val epgRecyclerView: RecyclerView?
        get() = getBinding().root.findViewById<RecyclerView>(R.id.rvEpg)
    /**
     * Koin's inject resolves lazily, so requireContext() runs on first use and throws if the
     * fragment is not attached by then.
     */
    private val adsManager: AdsManager by inject { parametersOf(requireContext()) }
    private val subscription: Subscription by inject()
    /**
     * The channel id reaches the view model as its Koin parameter. Without a channelId key in the
     * arguments, -1 is passed. requireArguments() throws if the fragment was created without
     * arguments.
     */
    override val viewModel: TvPlayerViewModel by lazyViewModel {
        val arguments: Bundle = requireArguments()
        // The class loader is set on the bundle before any value is read from it.
        arguments.classLoader = TvPlayerFragment::class.java.classLoader
        parametersOf(if (arguments.containsKey("channelId")) arguments.getInt("channelId") else -1)
    }
    /**
     * The interstitial is shown from onDestroy when this is non-null. It is public and is not
     * assigned within this class.
     */
    var adManager: InterstitialAdHolder? = null
    /**
     * Each options handler dismisses it after acting; while it is null the dismiss calls do
     * nothing.
     */
    var bottomSheetDialog: OptionsDialog? = null
    /**
     * This is null before setupPlayer and after releasePlayer, and every use outside setupPlayer
     * is a safe call, so events arriving in between are dropped.
     */
    var player: ExoPlayer? = null
    override val layoutId: Int
        get() = R.layout.fragment_tv_player
    override val screenId: Int = 6
    /**
     * Bound to the layout in initViews through setChannelListener.
     */
    val channelActionListener: ChannelActionListener = object : ChannelActionListener {

        override fun onFavoriteClick(channel: TvChannel2) {
            // The favourite toggle runs inside viewModel.execute rather than directly on this
            // listener call.
            viewModel.execute { ToggleFavoriteCoroutine(channel, viewModel).run() }
            this@TvPlayerFragment.submitAction(AnalyticsEvent("app_actions", "action_type", "tv_player_toggle_fav"))
        }

        override fun onWebsiteClick(url: String) {
            openUrl(this@TvPlayerFragment.requireContext(), url)
            this@TvPlayerFragment.submitAction(AnalyticsEvent("app_actions", "action_type", "tv_player_website"))
        }

        override fun onYoutubeClick(url: String) {
            openUrl(this@TvPlayerFragment.requireContext(), url)
            this@TvPlayerFragment.submitAction(AnalyticsEvent("app_actions", "action_type", "tv_player_youtube"))
        }

        override fun onNextStreamClick() {
            toast(R.string.toast_trying_next_stream)
            // This only asks the view model for the next stream. The new URL reaches the player
            // through the streamState observer.
            viewModel.selectNextChannel()
            this@TvPlayerFragment.submitAction(AnalyticsEvent("app_actions", "action_type", "tv_player_try_next_stream"))
        }

        override fun onEpgDateSelected(dayOffset: Int) {
            // The date stored is the one currentDate() returned, after addDays(dayOffset) was
            // called on it. That Date value becomes selectedEpgDate.
            val date: Date = currentDate()
            date.addDays(dayOffset)
            viewModel.selectedEpgDate.value = date
            this@TvPlayerFragment.submitAction(AnalyticsEvent("app_actions", "action_type", "tv_player_select_epg_date"))
        }
    }
    val optionsListener: OptionsListener = object : OptionsListener {

        override fun onStreamSelect(streams: List<String>) {
            // The stream dialog opens before the bottom sheet is dismissed. The sheet is closed
            // whichever option was chosen.
            this@TvPlayerFragment.showStreamSelector(streams)
            this@TvPlayerFragment.bottomSheetDialog?.dismiss()
            this@TvPlayerFragment.submitAction(AnalyticsEvent("app_actions", "action_type", "tv_player_select_stream"))
        }

        override fun onAutoplayToggle() {
            viewModel.execute { viewModel.toggleAutoplay() }
            this@TvPlayerFragment.bottomSheetDialog?.dismiss()
            this@TvPlayerFragment.submitAction(AnalyticsEvent("app_actions", "action_type", "tv_player_autoplay_toggle"))
        }

        override fun onReportProblem(tvChannelName: String) {
            val context: Context = this@TvPlayerFragment.requireContext()
            openUrl(context, getString(R.string.url_report_problem_form))
            bottomSheetDialog?.dismiss()
            this@TvPlayerFragment.submitAction(AnalyticsEvent("app_actions", "action_type", "tv_player_report_channel"))
        }

        // When no player exists, nothing is shown, but the sheet is still dismissed and the event
        // still sent.
        override fun onQualitySelect() {
            val exoPlayer: ExoPlayer? = player
            if (exoPlayer != null) {
                // Only the first video track group is checked. It just decides between the "no
                // options" toast and the dialog, which lists the player's video tracks itself.
                val videoGroup = exoPlayer.getCurrentTracks().groups.firstOrNull { group ->
                    group.mediaTrackGroup.type == C.TRACK_TYPE_VIDEO
                }
                if (videoGroup == null) {
                    toast(R.string.toast_no_options)
                } else {
                    TrackSelectionDialogBuilder(
                        this@TvPlayerFragment.requireContext(),
                        this@TvPlayerFragment.getString(R.string.text_quality),
                        exoPlayer,
                        C.TRACK_TYPE_VIDEO
                    ).build().show()
                }
            }
            this@TvPlayerFragment.bottomSheetDialog?.dismiss()
            this@TvPlayerFragment.submitAction(AnalyticsEvent("app_actions", "action_type", "tv_player_quality"))
        }
    }
    val showSelectListener: ShowSelectListener = object : ShowSelectListener {

        // Navigation goes through the view model with the show's id and its list position.
        override fun onTvShowSelected(position: Int, tvShow: TvShow) {
            TvShowDirection(tvShow.showId, position, false, false).also {
                this@TvPlayerFragment.viewModel.navigate(it)
            }
            this@TvPlayerFragment.submitAction(AnalyticsEvent("app_actions", "action_type", "tv_player_select_tv_show"))
        }
    }

    /**
     * Of all these callbacks, only onIsPlayingChanged does anything: it mirrors playback into
     * viewModel.isPlaying. releasePlayer removes this listener before the player is released.
     */
    private val playerEventListener: Player.Listener = object : Player.Listener {
        override fun onRenderedFirstFrame() {}
        override fun onPlayerErrorChanged(error: PlaybackException?) {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
        override fun onMetadata(metadata: Metadata) {}
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
        override fun onSurfaceSizeChanged(width: Int, height: Int) {}
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            viewModel.isPlaying.value = isPlaying
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {}
        override fun onPlaybackSuppressionReasonChanged(reason: Int) {}
        override fun onCues(cues: List<Cue>) {}
        override fun onAudioSessionIdChanged(audioSessionId: Int) {}
        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}
        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
        override fun onCues(cueGroup: CueGroup) {}
        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
        override fun onPlayerError(error: PlaybackException) {}
        override fun onVolumeChanged(volume: Float) {}
        override fun onPlaybackStateChanged(playbackState: Int) {}
        override fun onIsLoadingChanged(isLoading: Boolean) {}
        override fun onTracksChanged(tracks: Tracks) {}
        override fun onEvents(player: Player, events: Player.Events) {}
    }
    /**
     * Registered with the nav controller in initViews and removed in onDestroy.
     */
    private val navigationListener: PlayerDestinationListener = PlayerDestinationListener(this)

    /**
     * Builds a new player each time it is called. playWhenReady comes from
     * viewModel.autoplayState.
     */
    fun setupPlayer() {
        // The previous player is not released here. onResume calls releasePlayer first, and on API
        // 24+ onStart relies on onStop having released it.
        val renderersFactory = DefaultRenderersFactory(requireContext())
        val builder = ExoPlayer.Builder(requireContext())
        builder.setRenderersFactory(renderersFactory)
        val exoPlayer: ExoPlayer = builder.build()
        exoPlayer.setPlayWhenReady(viewModel.autoplayState.value)
        // A fresh player has no items, so this restores the last stream URL whenever initObservers
        // has already stored one. Otherwise the player is prepared empty until a URL arrives.
        if (exoPlayer.getMediaItemCount() == 0 && viewModel.mediaSource != null) {
            viewModel.mediaSource?.let { mediaSource ->
                exoPlayer.setMediaItem(mediaSource.getMediaItem())
            }
        }
        exoPlayer.prepare()
        // The fragment listens too, so a player built again (after onStop) still loops and
        // reports errors; adding it again when a stream URL arrives changes nothing.
        exoPlayer.addListener(playerEventListener)
        exoPlayer.addListener(this)
        playerView.setPlayer(exoPlayer)
        player = exoPlayer
    }

    fun showStreamSelector(streams: List<String>) {
        // Labels come from positions, not URLs: three streams give "Stream 1", "Stream 2", "Stream
        // 3".
        val streamNames = streams.mapIndexed { i, _ -> "Stream ${i + 1}" }.toTypedArray()
        // The checked item is streamIndexState's current value. Picking one writes its index to
        // streamIndexFlow and leaves the switch to the view model.
        showDialog(
            titleRes = R.string.text_stream_select,
            singleChoice = SingleChoiceItems(
                streamNames,
                viewModel.streamIndexState.value,
                { _, selectedStreamIndex ->
                    viewModel.streamIndexFlow.value = selectedStreamIndex
                }
            ),
            onDismiss = {
                if (!isHidden && isLandscape()) hideSystemUi()
            }
        )
    }

    override fun initViews() {
        // Data binding gets the view model and channel listener before any click listeners are
        // set.
        getBinding().setViewModel(viewModel)
        getBinding().setChannelListener(channelActionListener)
        if (!isLandscape()) {
            showSystemUi()
        }
        // The controls auto-hide after 3 s.
        playerView.setControllerShowTimeoutMs(3000)
        playerView.showController()
        fullscreenButton.setOnClickListener(FragmentActionClickListener(this, 1))
        settingsButton.setOnClickListener(SettingsClickListener(this))
        nextStreamButton.setOnClickListener(NextStreamClickListener(this))
        closeButton.setOnClickListener(CloseClickListener(this))
        volumeButton.setOnClickListener(VolumeClickListener(this))
        if (isLandscape()) {
            hideSystemUi()
        } else getBinding().playerContainer.setAspectRatio(1.7777778f)

        epgRecyclerView?.adapter = adapter

        // The interstitial is loaded only while ads are enabled. TvPlayerCallback receives the
        // fragment.
        if (subscription.isAdsEnabled()) {
            adsManager.loadInterstitial(
                requireContext(),
                R.string.ad_unit_interstitial_tv_player,
                TvPlayerCallback(this)
            )
        }

        findNavController().addOnDestinationChangedListener(navigationListener)
    }

    override fun initObservers() {
        // An empty URL is ignored. A URL equal to the current item's URI is skipped too, so a
        // repeated emission does not restart playback.
        observe(viewModel.streamState) { stream: String ->
            if (stream.isNotEmpty()) {
                val currentUri: Uri? = player?.getCurrentMediaItem()?.localConfiguration?.uri
                // With no player, currentUri is null and its string is "null", so any real URL
                // counts as new. The source is still stored in mediaSource for setupPlayer to use.
                if (stream != currentUri.toString()) {
                    val dataSourceFactory = DefaultHttpDataSource.Factory()
                    val extractorsFactory = DefaultExtractorsFactory()
                    val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory)
                    // The HTTP connection times out after 5 s.
                    dataSourceFactory.setConnectTimeoutMs(5_000)
                    val playerMediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(stream))
                    viewModel.mediaSource = playerMediaSource
                    // Without a player, only viewModel.mediaSource changes here.
                    player?.apply {
                        addListener(this@TvPlayerFragment)
                        setMediaItem(playerMediaSource.getMediaItem())
                        prepare()
                    }
                }
            }
        }
        observe(viewModel.channelState) { channel: TvChannel2 ->
            channelTitleView.text = channel.name
            channelIconView.loadImage(channel.icon)
            currentShowChip?.apply {
                // The current-show chip is shown only for channels with an EPG id, and the
                // next-stream button only for channels with several streams.
                if (channel.hasEpgId) visible() else gone()
            }
            if (channel.hasMultipleStreams) nextStreamButton.visible() else nextStreamButton.gone()
        }

        observe(viewModel.todayEpgState) { data: List<TvShow> ->
            try {
                SetAdapterItemsAction(this, data).invoke()
            } catch (e: Throwable) {
                // Failures while updating the list are ignored
            }
        }
        // A null program leaves the chip as it was, keeping the previous title and click listener.
        observe(viewModel.currentProgramState) { tvShowData: TvShow? ->
            if (tvShowData != null) {
                currentShowChip?.apply {
                    text = tvShowData.title
                    setOnClickListener(CurrentShowClickListener(this@TvPlayerFragment, tvShowData))
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Up to API 23 the player is released on pause and built again in onResume.
        if (Build.VERSION.SDK_INT <= 23) {
            playerView.onPause()
            releasePlayer()
        }
    }

    fun releasePlayer() {
        val exoPlayer = player
        if (exoPlayer != null) {
            // Only playerEventListener is removed; the fragment's own listener stays registered on
            // the released player, which is then dropped. Calling this with no player does
            // nothing.
            exoPlayer.removeListener(playerEventListener)
            exoPlayer.setPlayWhenReady(false)
            exoPlayer.release()
            // Detaching the view before clearing the field leaves no view pointing at the released
            // player.
            playerView.setPlayer(null)
            player = null
        }
    }

    override fun onStart() {
        super.onStart()
        // From API 24 on, the player lives from onStart to onStop, so it keeps playing while the
        // fragment is started but not resumed.
        if (Build.VERSION.SDK_INT > 23) {
            setupPlayer()
            playerView.onResume()
        }
    }

    /**
     * On API 24+ the player is normally built in onStart. It is only built here again if there is
     * none or it is idle.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT > 23) {
            val exoPlayer = player
            // A player left idle, for example after a playback error, fails this check and is
            // replaced below.
            if (exoPlayer != null && exoPlayer.getPlaybackState() != Player.STATE_IDLE) {
                return
            }
        }
        // On API 23 and below this path always runs, because onPause released the player.
        releasePlayer()
        setupPlayer()
        playerView.onResume()
    }

    override fun onStop() {
        super.onStop()
        // This mirrors onStart; API 23 and below release in onPause instead.
        if (Build.VERSION.SDK_INT > 23) {
            playerView.onPause()
            releasePlayer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        findNavController().removeOnDestinationChangedListener(navigationListener)
        // The interstitial is skipped when the activity is being recreated for a configuration
        // change, so rotation alone does not show the ad.
        if (subscription.isAdsEnabled() && !requireActivity().isChangingConfigurations) {
            adManager?.show(requireActivity())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        with(requireActivity()) {
            // Landscape switches to sticky immersive fullscreen with the navigation hidden. Any
            // other orientation restores visible system UI.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        logError(error.message)
        // The failure flag is set in every orientation. The toast and stream picker appear only in
        // landscape, and the picker only when the channel has more than one stream and the
        // fragment is visible.
        viewModel.setStreamFailure(true)
        if (isLandscape()) {
            toast(R.string.toast_stream_error)
            val channel: TvChannel2? = viewModel.channelState.value
            if (channel != null && channel.hasMultipleStreams && !isHidden) {
                showStreamSelector(channel.streams)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // When playback ends, the player seeks back to position 0 and resumes, so the stream loops
        // instead of stopping.
        if (playbackState == Player.STATE_ENDED) {
            player?.seekTo(0L)
            player?.setPlayWhenReady(true)
        }
    }

    override fun isDefaultScreenMode(): Boolean {
        return false
    }

    /**
     * The fragment's own listener acts only on errors and the ended state; all other callbacks,
     * including those below, are left empty.
     */
    override fun onRenderedFirstFrame() {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onCues(cueGroup: CueGroup) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onEvents(player: Player, events: Player.Events) {}
}
