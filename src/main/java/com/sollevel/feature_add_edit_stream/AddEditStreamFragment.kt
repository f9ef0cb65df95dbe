/*
 * Hosts a screen where a stream's name and url are edited, test-played, then saved or deleted; the
 * view model holds the form state and this fragment drives an ExoPlayer preview. Taps reach the
 * actions object through data binding, which updates view model fields or calls its save and
 * delete methods and logs an analytics event. Observing urlToPlay builds a progressive media
 * source, stores it in the view model and loads it into the current player. Whenever the lifecycle
 * rebuilds the player, startPlayer reloads that stored source. Save and delete events from the
 * view model close the screen, sometimes after an interstitial ad.
 */
package com.sollevel.feature_add_edit_stream

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.sollevel.tvradio_gr.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AddEditStreamActions
import unnamed.AddEditStreamEvent
import unnamed.AddEditStreamFragmentArgs
import unnamed.AddEditStreamViewModel
import unnamed.AdsGate
import unnamed.AnalyticsEvent
import unnamed.BindingFragment
import unnamed.DialogButton
import unnamed.FragmentAddEditStreamBinding
import unnamed.FullscreenAd
import unnamed.InterstitialAdLoader
import unnamed.collectEvents
import unnamed.navigateBack
import unnamed.observeNonNullInFragment
import unnamed.showDialog

class AddEditStreamFragment : BindingFragment<AddEditStreamViewModel, FragmentAddEditStreamBinding>() {

    /**
     * Resolved lazily with requireContext, so it may only be first used once the fragment is
     * attached, as in initViews.
     */
    private val interstitialAds: InterstitialAdLoader by inject { parametersOf(requireContext()) }
    private val adsGate: AdsGate by inject()

    private val args by navArgs<AddEditStreamFragmentArgs>()
    override val viewModel: AddEditStreamViewModel by viewModel { parametersOf(args.navigationId) }

    override val layoutId get(): Int = R.layout.fragment_add_edit_stream
    override val screenId get(): Int = 12

    /**
     * Non-null only between startPlayer and releasePlayer, so every use goes through a safe call.
     */
    var player: ExoPlayer? = null

    /**
     * Stays null until the loader's callback delivers an ad, so a save made before loading
     * finishes shows no ad.
     */
    var interstitialAd: FullscreenAd? = null

    /**
     * Up to API 23 the player lives from onResume to onPause; above it, from onStart to onStop, so
     * there it keeps playing while the fragment is visible but paused.
     */
    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT <= 23) {
            binding.playerView.onPause()
            releasePlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT > 23) {
            startPlayer()
            binding.playerView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) {
            binding.playerView.onPause()
            releasePlayer()
        }
    }

    private val actions: AddEditStreamActions = object : AddEditStreamActions {
        override fun onUrlInfoClick() {
            showDialog(
                fragment = this@AddEditStreamFragment,
                titleId = R.string.stream_url,
                iconDrawableId = R.drawable.ic_info,
                messageId = R.string.stream_url_help_dialog,
                negativeButton = DialogButton(android.R.string.ok)
            )
            logEvent(AnalyticsEvent("app_actions", "action_type", ACTION_URL_INFO))
        }

        override fun onSaveClick() {
            viewModel.saveStream()
            logEvent(AnalyticsEvent("app_actions", "action_type", ACTION_SAVE))
            // Both parts are trimmed before joining, so a name " A " and url "b " are logged as "A
            // : b".
            val stream = viewModel.name.value.trim() + " : " + viewModel.url.value.trim()
            logEvent(AnalyticsEvent("register_custom_stream", "stream_info", stream))
        }

        override fun onTestClick() {
            // Cleared first so a url verified by an earlier test is not kept; onIsPlayingChanged
            // sets it again only once the new url actually plays.
            viewModel.verifiedUrl.value = ""

            viewModel.testedUrl.value = viewModel.url.value
            logEvent(AnalyticsEvent("app_actions", "action_type", ACTION_TEST))
        }

        override fun onStopClick() {
            // An empty tested url marks that no test is running.
            viewModel.testedUrl.value = ""

            logEvent(AnalyticsEvent("app_actions", "action_type", ACTION_STOP))
        }

        override fun onDeleteClick(name: String) {
            showDialog(
                fragment = this@AddEditStreamFragment,
                titleId = R.string.text_delete_stream,
                iconDrawableId = R.drawable.ic_delete,
                message = resources.getString(R.string.text_delete_stream_prompt, name),
                negativeButton = DialogButton(android.R.string.cancel),
                positiveButton = DialogButton(R.string.text_delete_stream) { _, _ ->
                    viewModel.deleteStream()
                    logEvent(AnalyticsEvent("app_actions", "action_type", ACTION_DELETE))
                }
            )
        }
    }

    override fun initViews() {
        binding.setViewModel(viewModel)
        binding.setActions(actions)

        // Equals 16 divided by 9.
        binding.playerContainer.setAspectRatio(ASPECT_RATIO)

        binding.etUrl.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(textField: Editable?) {
                // Any edit clears a "cannot play" error left from an earlier test.
                binding.tilUrl.error = ""
            }
        })
        // The ad is loaded under the same condition that later decides whether it is shown after
        // saving.
        if (adsGate.shouldShowAds() && args.navigationId == NO_REQUEST_ARG) {
            interstitialAds.load(requireContext(), R.string.ad_unit_interstitial_add_edit_stream) { ad ->
                interstitialAd = ad
            }
        }
    }

    override fun initObservers() {
        observeNonNullInFragment(this, observable = viewModel.urlToPlay,
            setProperty = { stream ->
                // Only switch the source when the requested url differs from the one already loaded
                if (stream != player?.currentMediaItem?.localConfiguration?.uri.toString()) {
                    val mediaSourceFactory = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory(), DefaultExtractorsFactory())
                    // The extractor checks whether to continue or cancel loading every 5000 bytes
                    // read.
                    mediaSourceFactory.setContinueLoadingCheckIntervalBytes(5000)
                    val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(stream))
                    // Stored even when no player exists, so startPlayer can load it once the
                    // player is built.
                    viewModel.mediaSource = mediaSource
                    player?.let {
                        it.setMediaItem(mediaSource.mediaItem)
                        it.prepare()
                    }
                }
            })

        collectEvents(Lifecycle.State.STARTED) {
            if (it.type == AddEditStreamEvent.NEW_STREAM_SAVED) {
                // If the ad is not loaded yet or ads are off, the screen closes without one.
                if (adsGate.shouldShowAds() && args.navigationId == NO_REQUEST_ARG) {
                    interstitialAd?.show(requireActivity())
                }
                navigateBack()
            }
            if (it.type == AddEditStreamEvent.STREAM_DELETED) navigateBack()
        }
    }

    fun startPlayer() {
        val mediaSourceFactory = DefaultMediaSourceFactory(requireContext())
        val playerBuilder = ExoPlayer.Builder(requireContext())
        playerBuilder.setMediaSourceFactory(mediaSourceFactory)
        val exoPlayer = playerBuilder.build()

        // Playback starts as soon as prepare finishes buffering, without a separate play call.
        exoPlayer.playWhenReady = true
        // Restore the last tested source when the player is recreated empty
        if (exoPlayer.mediaItemCount == 0 && viewModel.mediaSource != null) {
            viewModel.mediaSource?.let { exoPlayer.setMediaItem(it.mediaItem) }
            exoPlayer.prepare()
        }
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                val buffering = playbackState == Player.STATE_BUFFERING
                // Buffering is reported only while the url field is non-empty, so an emptied form
                // shows no spinner.
                viewModel.isBuffering.value = buffering && viewModel.url.value.isNotEmpty()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                viewModel.isPlaying.value = isPlaying
                // A url becomes verified only once playback actually starts, copying the player's
                // url at that moment.
                if (isPlaying) viewModel.verifiedUrl.value = viewModel.playerUrl.value
                if (isPlaying) {
                    binding.tilUrl.error = ""
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // Errors for an empty player url are ignored, so stopping a test does not flag the
                // field.
                if ((viewModel.playerUrl.value).isNotEmpty()) binding.tilUrl
                    .error = getString(R.string.text_cannot_play_url)
            }
        })

        binding.playerView.player = exoPlayer
        this.player = exoPlayer
    }

    fun releasePlayer() {
        // A no-op when already released, so onPause and onStop can both call it safely.
        player?.also { player ->
            player.playWhenReady = false
            player.release()
            // Detached before nulling the field so the view holds no reference to a released
            // player.
            binding.playerView.player = null
            this.player = null
        }
    }

    override fun isDefaultScreenMode() = false

    override fun onResume() {
        super.onResume()
        // Up to API 23 the player is built here; above, onStart built it and it is only rebuilt
        // when missing.
        if (Build.VERSION.SDK_INT <= 23 || player == null) {
            startPlayer()
            binding.playerView.onResume()
        }
    }

    companion object {

        /**
         * Navigation id that the add-only behaviour, the interstitial ad, is tied to.
         */
        private const val NO_REQUEST_ARG = 0

        private const val ACTION_URL_INFO = "stream_add_edit_url_info"
        private const val ACTION_SAVE = "stream_add_edit_save"
        private const val ACTION_TEST = "stream_add_edit_test"
        private const val ACTION_STOP = "stream_add_edit_stop"
        private const val ACTION_DELETE = "stream_add_edit_delete"

        internal const val ASPECT_RATIO = 1.7777778f

    }
}
