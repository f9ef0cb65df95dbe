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
    val channelStateFlow: Flow<TvChannel> = observeTvChannelById.repository.observeTvChannelById(channelId)
        .map { result ->
            result
                .onSuccess { showContent() }
                .onFailure {
                    resetError()
                    showToast(R.string.toast_error)
                    finishError()
                }
                .getOrDefault(TvChannel(0, 0, "", "", emptyList(), "", "", "", false, false))
        }
    val channelState: LiveData<TvChannel> = channelStateFlow
        .asLiveData()

    /**
     * Each collector of channelStateFlow reruns its map, so showContent or the error steps run
     * once per active observer.
     */
    val channelInfoFlow: Flow<ChannelStreamInfo> = channelStateFlow.map { value ->
        ChannelStreamInfo(
            type = value.streamType,
            urlPlayable = value.playableUrl,
            urlWebview = when (StreamTypeMapper.map(value.streamType)) {
                // Expects playableUrl to contain "?v="; takes the text between the first and
                // second marker, e.g. "x?v=abc" gives "abc".
                1 -> value.playableUrl.split("?v=").elementAt(1)
                // If the marker is absent, substringAfter returns the whole firstStream unchanged.
                2 -> value.firstStream.substringAfter("dailymotionId:")
                else -> value.playableUrl
            }
        )
    }
    val channelInfo: LiveData<ChannelStreamInfo> = channelInfoFlow
        .asLiveData()

    /**
     * These flags test the raw streamType, not the value mapped by StreamTypeMapper.
     */
    val statusThreeState: LiveData<Boolean> = channelInfoFlow
        .map { it.type == 3 }
        .asLiveData()

    val statusFourState: LiveData<Boolean> = channelInfoFlow
        .map { it.type == 4 }
        .asLiveData()

    val statusTwoState: LiveData<Boolean> = channelInfoFlow
        .map { it.type == 2 }
        .asLiveData()
}
