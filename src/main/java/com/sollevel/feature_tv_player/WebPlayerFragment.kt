/*
 * Plays one TV channel's stream, picking the player from the stream type of each channel info the
 * view model emits. A YouTube child fragment handles WebCast streams, the bound web player handles
 * Video streams, and the WebView handles websites. An unknown type shows a toast and asks for a
 * refresh. Setup wires the binding, sizes the player frame to 16:9 and, when ads are allowed,
 * loads an interstitial whose unit depends on TV mode. Teardown ends the OM session and stops both
 * web views; on destroy, ad resources are freed unless the activity is only being recreated.
 */
package com.sollevel.feature_tv_player

import androidx.navigation.fragment.navArgs
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.sollevel.tvradio_gr.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AdManager
import unnamed.AdSettings
import unnamed.openUrl
import unnamed.BindingFragment
import unnamed.ChannelStreamInfo
import unnamed.ChannelState
import unnamed.EventParams
import unnamed.FragmentWebPlayerBinding
import unnamed.InterstitialAds
import unnamed.InterstitialAdsListener
import unnamed.OmSdk
import unnamed.PlayerActionListener
import unnamed.isTvScreenMode
import unnamed.showToast
import unnamed.StreamTypeMapper.StreamType
import unnamed.StreamTypeMapper
import unnamed.TvChannelViewModel
import unnamed.WebPlayerFragmentArgs
import unnamed.observeNonNullInFragment

class WebPlayerFragment : BindingFragment<TvChannelViewModel, FragmentWebPlayerBinding>() {

    companion object {
        const val defaultIndex = 0;
    }

    /**
     * Ad resources released when the fragment is destroyed.
     */
    var adManager: AdManager? = null

    /**
     * Fragment's initial Arguments.
     */
    private val args: WebPlayerFragmentArgs by navArgs()

    /**
     * Loads interstitial ads; created lazily with the fragment's context.
     */
    private val interstitialAds: InterstitialAds
            by inject {
                // Koin's inject is lazy, so requireContext() runs on first use in initViews, when
                // the fragment is already attached.
                parametersOf(requireContext()) }

    /**
     * Tells whether ads may be shown.
     */
    private val adSettings: AdSettings by inject()

    override val layoutId get(): Int = R.layout.fragment_web_player

    override val screenId get() = 9

    /**
     * The view model is built with the channel from the navigation arguments, so channelInfo
     * describes that channel.
     */
    override val viewModel: TvChannelViewModel by viewModel {
        parametersOf(args.channel)
    }

    override fun isDefaultScreenMode() = false

    /**
     * Callbacks for binding events.
     */
    private val playerActionListener = object : PlayerActionListener {

        override fun onRefresh() {
            requestRefresh()
        }

        // Each action runs first and then sends an analytics event whose last value names the
        // action.
        override fun onFavoriteToggle(channel: ChannelState) {
            viewModel.toggleFavoriteChannel(channel)
            sendEvent(EventParams("app_actions", "action_type", "tv_player_toggle_fav"))
        }

        override fun onWebsiteClick(url: String) {
            requireContext().openUrl(url)
            sendEvent(EventParams("app_actions", "action_type", "tv_player_website"))
        }

        override fun onYoutubeClick(url: String) {
            requireContext().openUrl(url)
            sendEvent(EventParams("app_actions", "action_type", "tv_player_youtube"))
        }

        // Watching externally hands the stream URL to openUrl instead of playing it in this
        // screen.
        override fun onWatchExternally(streamInfo: ChannelStreamInfo) {
            requireContext().openUrl(streamInfo.url)
            sendEvent(EventParams("app_actions", "action_type", "tv_player_watch_externally"))
        }

    }

    override fun initViews() {
        binding.viewModel = viewModel
        binding.actionListener = playerActionListener

        // In TV mode the system UI is hidden so the player can use the whole screen.
        if (isTvScreenMode()) {
            hideSystemUi()
        }

        //Set Player View aspect ratio
        binding.playerFrame?.setAspectRatio(16f / 9f)

        //Load new Ad
        if (shouldShowAds()) {
            // TV mode and normal mode load different interstitial unit ids.
            val unitId = if (isTvScreenMode()) R.string.ad_unit_interstitial_tv_player_tv_mode
                            else R.string.ad_unit_interstitial_tv_player
            interstitialAds.load(requireContext(), unitId, InterstitialAdsListener(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isChangingConfigurations is true when the activity is torn down only to be rebuilt, for
        // example on rotation, so ads are freed only on a real destroy.
        if (shouldShowAds() && !requireActivity().isChangingConfigurations) {
            adManager?.destroy(requireActivity())
        }
    }

    /**
     * Ends the OM session and releases both players.
     */
    override fun onBindingCleared() {
        val webPlayer = binding.webPlayer
        OmSdk.endSession()
        // The blank page replaces the playing stream before the player is paused.
        webPlayer.loadUrl("about:blank")
        webPlayer.onPause()
        binding.webView.destroy()
    }

    override fun initObservers() {
        // Each emission picks a player again, so a refresh can switch the stream type shown.
        observeNonNullInFragment(viewModel.channelInfo) {
            val streamType = StreamTypeMapper.from(it.streamType)
            when (streamType) {
                // An unrecognised stream type triggers a refresh, hoping the next emission carries
                // a playable type.
                StreamType.Other -> {
                    showToast(R.string.toast_unknown_event)
                    requestRefresh()
                }
                StreamType.WebCast -> {
                    // The YouTube player lives in a child fragment, so its lifecycle follows this
                    // fragment's; it replaces the one an earlier emission put there.
                    val youTubePlayerFragment = YouTubePlayerSupportFragment()
                    youTubePlayerFragment.initialize(
                        "YOUR_YOUTUBE_DEVELOPER_KEY",
                        YouTubeInitListener(it, this@WebPlayerFragment)
                    )
                    childFragmentManager.beginTransaction()
                        .replace(R.id.youtubeContainer, youTubePlayerFragment, null)
                        .commit()
                }
                StreamType.Video -> {
                    binding.webPlayer.apply {
                        setPlayWhenReady(true)
                        // The keys set the video URL, turn on autoplay, and turn off sharing and
                        // the logo in the player UI.
                        val params = mapOf(
                            "video" to it.videoStreamUrl,
                            "autoplay" to "true",
                            "sharing-enabled" to "false",
                            "ui-logo" to "false"
                        )
                        this.setFullscreenButton(false)
                        load(params)
                    }
                }
                StreamType.Website -> {
                    // JavaScript is turned on before loading, since the channel's website may need
                    // scripts to play.
                    binding.webView.settings.javaScriptEnabled = true
                    binding.webView.loadUrl(it.url)
                }
            }
        }
    }

    /**
     * initViews and onDestroy both use this check, so the current screen mode decides both loading
     * and releasing ads.
     */
    fun shouldShowAds() = if (isTvScreenMode()) {
        adSettings.areTvModeAdsEnabled()
    } else {
        adSettings.areAdsEnabled()
    }

}
