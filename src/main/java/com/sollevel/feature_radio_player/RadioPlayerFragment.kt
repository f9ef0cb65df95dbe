/*
 * Shows one radio station and forwards the user's player actions to the host activity. The view
 * model is keyed by the station id from the navigation arguments. Play and stop go to the
 * activity's AudioServiceCallback, refresh calls requestRefresh, and the favorite button runs
 * ToggleFavoriteRadioLambda through the view model. The audioServiceCallback field is assigned in
 * initViews; a listener call or radioState emission handled before that throws
 * UninitializedPropertyAccessException.
 */
package com.sollevel.feature_radio_player

import androidx.navigation.fragment.navArgs
import com.sollevel.tvradio_gr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AudioServiceCallback
import unnamed.BindingFragment
import unnamed.RadioEntity
import unnamed.RadioFavoriteViewModel
import unnamed.RadioPlayerArgs
import unnamed.RadioPlayerBinding
import com.sollevel.feature_radio_player.RadioPlayerCallback
import unnamed.ToggleFavoriteRadioLambda
import unnamed.observeNonNullInFragment

class RadioPlayerFragment : BindingFragment<RadioFavoriteViewModel, RadioPlayerBinding>() {
    override val layoutId: Int = R.layout.fragment_radio_player
    /**
     * The view model is created with args.radioId as its parameter, so the navigation arguments are
     * read the first time the view model is used.
     */
    override val viewModel: RadioFavoriteViewModel by viewModel { parametersOf(args.radioId) }
    override val screenId: Int = 2
    override fun isDefaultScreenMode(): Boolean = false

    private val args: RadioPlayerArgs by navArgs()

    /**
     * Holds the host activity cast to AudioServiceCallback, so the activity must implement that
     * interface or the cast in initViews throws ClassCastException.
     */
    private lateinit var audioServiceCallback: AudioServiceCallback
    private val listener = object : RadioPlayerCallback {
        override fun onStop() {
            audioServiceCallback.stopPlayback()
        }

        override fun onPlay(radio: RadioEntity) {
            audioServiceCallback.playRadio(radio)
        }

        override fun onRefresh() {
            requestRefresh()
        }

        override fun onFavoriteClick(radio: RadioEntity) {
            viewModel.launchSuspend(ToggleFavoriteRadioLambda(radio, viewModel, null))
        }
    }

    override fun initViews() {
        binding.viewModel = viewModel
        binding.listener = listener
        audioServiceCallback = requireActivity() as AudioServiceCallback
        // The playback state is read from the activity once, when the views are bound.
        binding.playbackState = audioServiceCallback.getPlaybackState()
    }

    override fun initObservers() {
        // Each non-null station emitted by radioState is handed to the audio service with false as
        // its flag.
        observeNonNullInFragment(viewModel.radioState) { radio ->
            audioServiceCallback.updateRadio(radio, false)
        }
    }
}
