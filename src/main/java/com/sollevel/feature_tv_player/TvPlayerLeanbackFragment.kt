package com.sollevel.feature_tv_player

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.chip.Chip
import com.sollevel.tvradio_gr.R
import java.util.Collections
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BindingFragment
import unnamed.EventParams
import unnamed.FragmentTvPlayerLeanbackBinding
import unnamed.InterstitialAdLoader
import unnamed.LoadedInterstitialAd
import unnamed.OptionsDialog
import unnamed.PlayerControlListener
import unnamed.PlayerOptionsListener
import unnamed.SingleChoiceItems
import unnamed.TvChannel2
import unnamed.TvModeSettings
import unnamed.TvPlayerLeanbackFragmentArgs
import unnamed.TvPlayerNavListener
import unnamed.TvPlayerViewModel
import unnamed.bd0
import unnamed.bv2
import unnamed.cj0
import unnamed.d60
import unnamed.df0
import unnamed.dv2
import unnamed.findNavController
import unnamed.hc4
import unnamed.hide
import unnamed.hv2
import unnamed.ld0
import unnamed.loadImage
import unnamed.logError
import unnamed.logMessage
import unnamed.mz3
import unnamed.observeNonNullInFragment
import unnamed.rz3
import unnamed.show
import unnamed.showDialog
import unnamed.showToast
import unnamed.uv0
import unnamed.wu0
import unnamed.x82
import unnamed.yb2
import unnamed.z82
import unnamed.zd0

class TvPlayerLeanbackFragment : BindingFragment<TvPlayerViewModel, FragmentTvPlayerLeanbackBinding>(),
    hv2.c {

    companion object {
        private const val DEFAULT_STATE = 0
    }

    /**
     * The argument falls back to -1 when channelId is absent; the class loader is set before the
     * bundle is read.
     */
    override val viewModel by viewModel<TvPlayerViewModel> {
        parametersOf(Y0().run {
            classLoader = TvPlayerLeanbackFragmentArgs::class.java.classLoader
            if (containsKey("channelId")) getInt("channelId") else -1
        })
    }

    private val containerId = 8
    private val currentShowChip: Chip? by lazy(LazyThreadSafetyMode.NONE) {
        binding.root.findViewById<Chip>(R.id.tvPlayerCurrentShow)
    }

    private var player: uv0? = null
    private var savedWindowIndex = DEFAULT_STATE
    private var savedPosition = DEFAULT_STATE.toLong()
    private var streamDialog: OptionsDialog? = null

    fun createPlayer() {
        val provider = df0(Z0())
        player = (wu0.b(Z0()).b(provider).a() as uv0).apply {
            B(viewModel.autoplayState.value)
            // Both values are 0 on the first creation; after a release they hold what
            // releasePlayer read, so playback resumes at the same window and position.
            C0(savedWindowIndex, savedPosition)
            N()
            I0(playerEventListener)
        }
    }


    /**
     * Releases the player, keeping its position for the next start
     */
    fun releasePlayer() {
        player?.let { exoPlayer ->
            exoPlayer.e1(playerEventListener)
            // Position and window are read before the player is torn down, while the values still
            // reflect playback.
            savedPosition = exoPlayer.t1()
            savedWindowIndex = exoPlayer.c1()
            exoPlayer.B(false)
            exoPlayer.t()
        }
        // Nulling the field lets the player check in P0 recreate it and makes a second release
        // call do nothing.
        player = null
    }


    private val playerEventListener = object : hv2.c {
        // Keeps the view model's autoplay flow in step with the value the player reports.
        override fun L0(value: Boolean) {
            viewModel.autoplayStateFlow.value = value
        }


        override fun y() {}
        override fun A() {}
        override fun u(value: d60) {}
        override fun b(value: hc4) {}
        override fun u0(value: Boolean) {}
        override fun r0(value: Int) {}
        override fun s0(from: hv2.d, to: hv2.d, code: Int) {}
        override fun I0(value: Boolean, code: Int) {}
        override fun D0(value: Int) {}
        override fun z0(player: hv2, events: hv2.b) {}
        override fun H0(value: cj0) {}
        override fun E0(value: z82) {}
        override fun t0(value: mz3) {}
        override fun F0(value: dv2) {}
        override fun G0(value: hv2.a) {}
        override fun J0(item: x82, code: Int) {}
        override fun y0(value: rz3) {}
        override fun l() {}
        override fun C0(value: Boolean, code: Int) {}
        override fun w0(value: Int) {}
        override fun F() {}
        override fun A0(error: bv2) {}
        override fun B0(code: Int, value: Boolean) {}
        override fun v0(value: Float) {}
        override fun q0(list: List<*>) {}
        override fun K0(first: Int, second: Int) {}
        override fun x0(value: Boolean) {}
        override fun H(value: yb2) {}
        override fun B(value: Boolean) {}
        override fun v(error: bv2) {}
        override fun p0(value: Int) {}


    }

    private val playerControlListener = object : PlayerControlListener {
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

    private val streamSelectionListener = object : PlayerOptionsListener {
        override fun onSelectStream(streams: List<String>) {
            showStreamSelector(streams)
            // The options dialog is dismissed after the selector is shown, so the selector is not
            // closed along with it.
            streamDialog?.dismiss()
            sendEvent(EventParams("app_actions", "action_type", "tv_player_select_stream"))
        }

        override fun onToggleAutoplay() {
            viewModel.toggleAutoplay()
            streamDialog?.dismiss()
            sendEvent(EventParams("app_actions", "action_type", "tv_player_autoplay_toggle"))
        }

        override fun onShowChannelInfo(tvChannelName: String) {
        }

        override fun onSelectQuality() {
            // With no player nothing opens, but the options dialog is still dismissed and the
            // event is still sent.
            player?.let { p ->
                // Track type 2 marks a video track group
                val firstVideoIndex = p.X0().A.indexOfFirst {
                    it.B.C == 2
                }
                if (firstVideoIndex != -1) {
                    com.google.android.exoplayer2.ui.f(
                        Z0(), Z(R.string.text_quality),
                        p
                    ).a().show()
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
     * Labels are one-based while the stored choice stays zero-based: three streams show "Stream 1"
     * to "Stream 3", and picking "Stream 2" writes 1 to streamIndexFlow.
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
            onDismiss = { if (!a0) hideSystemUi() }
        )
    }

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

    private val interstitialAds: InterstitialAdLoader by inject {
        parametersOf(Z0())
    }
    private var interstitialAd: LoadedInterstitialAd? = null

    private val tvModeSettings: TvModeSettings by inject()


    /**
     * N0 and S0 both release; the second call finds player null and skips the block.
     */
    override fun N0() {
        super.N0()
        releasePlayer()
    }

    override fun R0() {
        super.R0()
        createPlayer()
    }

    override fun S0() {
        super.S0()
        releasePlayer()
    }

    override fun m0() {
        super.m0()
        // Undoes the b(navigationCallback) call made in initViews.
        findNavController().w(navigationCallback)
        // The ad shows only when ads are enabled and the load callback has already delivered one;
        // otherwise interstitialAd is still null.
        if (tvModeSettings.isAdsEnabled()) {
            interstitialAd?.show(X0())
        }
    }

    override fun initViews() {
        hideSystemUi()

        binding.setViewModel(viewModel)
        binding.setControlListener(playerControlListener)

        // Configure PlayerView for leanback mode
        playerView.setControllerShowTimeoutMs(3000)
        playerView.k()


        bSettings.setOnClickListener {
            streamDialog = OptionsDialog(Z0(), streamSelectionListener).also { it.show() }
        }
        bNextStream.setOnClickListener {
            showToast(R.string.toast_trying_next_stream)
            viewModel.selectNextChannel()
            sendEvent(EventParams("app_actions", "action_type", "tv_player_try_next_stream"))
        }
        // Volume button — toggles mute
        bVolume.setOnClickListener {
            viewModel.toggleMute()
        }
        // Close button
        bClose.setOnClickListener {
            X0().onBackPressed()
        }

        // The callback fills interstitialAd, which m0 reads later.
        if (tvModeSettings.isAdsEnabled()) {
            interstitialAds.load(Z0(),
                R.string.ad_unit_interstitial_tv_player_tv_mode) { interstitialAd = it }
        }

        findNavController().b(navigationCallback)

    }

    /**
     * Guards the observer below so the view model's autoplay value is pushed to the player once
     * per fragment instance; later emissions are ignored, and a recreated player takes its value
     * from autoplayState in createPlayer instead.
     */
    private var autoplayApplied = false

    override fun initObservers() {
        // Reloads only for a non-empty label that differs, as text, from what F0() reports for the
        // current player, so a repeated emission of the same stream does not restart playback.
        observeNonNullInFragment(viewModel.streamLabelState) { stream ->
            if (stream.isNotEmpty() &&
                stream != player?.F0()?.B?.a.toString()
            ) {
                val mediaSource = zd0(ld0.a(), bd0())
                mediaSource.e = 5000L
                val mediaItem = x82.b(stream)
                val source = mediaSource.a(mediaItem)
                // The view is rebound on each new stream so it follows the current player, which
                // may have been recreated since the last one.
                playerView.setPlayer(player)
                player?.apply {
                    // Registers the fragment itself, which is how v and w0 below receive
                    // callbacks; createPlayer registers only playerEventListener.
                    I0(this@TvPlayerLeanbackFragment)
                    J()
                    val sources = Collections.singletonList(source)
                    J()
                    z(sources)
                    N()
                }
            }
        }

        observeNonNullInFragment(viewModel.autoplayEnabled) { isEnabled ->
            if (!autoplayApplied) {
                player?.B(isEnabled)
                autoplayApplied = true
            }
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
                // The lookup may return null, in which case the program is not shown at all.
                currentShowChip?.apply {
                    text = program.title
                    setOnClickListener {
                        // Any Throwable from navigation is logged and turned into a toast, so a
                        // bad program entry does not crash the player.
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

    override fun P0() {
        super.P0()
        // Creates only when no player exists or U() returns 1, so running after R0 does not
        // replace the player R0 already made.
        if (player == null || player?.U() == 1) {
            createPlayer()
        }
    }

    /**
     * Every error marks the stream as failed and shows a toast; the selector opens only for
     * channels with several streams and while a0 is false.
     */
    override fun v(error: bv2) {
        logMessage(error.message)
        viewModel.setStreamFailure(true)
        showToast(R.string.toast_stream_error)
        viewModel.channelState.value?.also {
            if (it.hasMultipleStreams && !a0) {
                showStreamSelector(it.streams)
            }
        }
    }

    override val layoutId get() = R.layout.fragment_tv_player_leanback

    override val screenId get() = containerId

    override fun shouldHideToolbar() = false

    override fun isDefaultScreenMode() = false

    override fun w0(state: Int) {
        // State 4: playback reached the end, restart from the beginning
        if (state == 4) {
            // DEFAULT_STATE doubles as the zero start position here.
            player?.d(DEFAULT_STATE.toLong())
            player?.B(true)
        }
    }
}
