/*
 * Turns one channel's lookup result into LiveData for a web player screen: the channel itself,
 * stream details chosen by stream type, and a flag for each of three type values. A failed load
 * shows an error toast and finishes the screen, and favorite toggling runs in a coroutine.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WebPlayerViewModel(
    channelId: Int,
    observeTvChannelById: ObserveTvChannelByIdUseCase,
    val addChannelToFavorites: AddChannelToFavoritesUseCase,
    val removeChannelFromFavorites: RemoveChannelFromFavoritesUseCase
) : BaseViewModel() {

    // Falls back to an empty channel when loading fails
    val channelStateFlow: Flow<TvChannel2> = observeTvChannelById.repository.observeTvChannelById(channelId)
        .map { result ->
            result
                .onSuccess { showContent() }
                .onFailure {
                    // The empty channel below is still emitted after these calls, so observers get
                    // its default values.
                    resetError()
                    showToast(R.string.toast_error)
                    finishError()
                }
                .getOrDefault(TvChannel2(0, 0, "", "", emptyList(), "", "", "", false, false))
        }
    val channelState: LiveData<TvChannel2> = channelStateFlow
        .asLiveData()

    val channelInfoFlow: Flow<ChannelStreamInfo> = channelStateFlow.map { value ->
        ChannelStreamInfo(
            streamType = value.streamType,
            url = value.playableUrl,
            streamUrl = when (StreamTypeMapper.map(value.streamType)) {
                // Takes the text after the first "?v=", e.g. "x?v=abc" gives "abc"; without the
                // marker the whole playableUrl is the video id.
                1 -> value.playableUrl.substringAfter("?v=")
                // Reads firstStream, not playableUrl: "dailymotionId:x7" gives "x7", and without
                // the marker the whole firstStream is kept.
                2 -> value.firstStream.substringAfter("dailymotionId:")
                else -> value.playableUrl
            }
        )
    }
    val channelInfo: LiveData<ChannelStreamInfo> = channelInfoFlow
        .asLiveData()

    /**
     * These flags test the raw streamType, not the StreamTypeMapper result used for streamUrl.
     */
    val statusThreeState: LiveData<Boolean> = channelInfoFlow
        .map { it.streamType == 3 }
        .asLiveData()

    val statusFourState: LiveData<Boolean> = channelInfoFlow
        .map { it.streamType == 4 }
        .asLiveData()

    val statusTwoState: LiveData<Boolean> = channelInfoFlow
        .map { it.streamType == 2 }
        .asLiveData()

    fun toggleFavoriteChannel(channel: ChannelState) = launch { ToggleFavoriteChannelCoroutine(channel, this@WebPlayerViewModel) }
}

/**
 * A second name for the same class.
 */
typealias TvChannelViewModel = WebPlayerViewModel
