package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.google.android.exoplayer2.source.MediaSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class StreamPlayerViewModel(
    streamId: Int,
    observeCustomStreamById: ObserveCustomStreamByIdUseCase
) : BaseViewModel() {

    /** The last stream's source, kept so a player built later starts it again. */
    var mediaSource: MediaSource? = null

    // Falls back to an empty stream when loading fails
    val streamInfoFlow: Flow<CustomStream> = observeCustomStreamById(streamId)
        .map { result ->
            result
                .onSuccess { showContent() }
                .onFailure { resetError() }
                .getOrDefault(CustomStream(0, "", ",", ",", 0L))
        }
    /**
     * On failure only resetError runs; observers still receive the fallback stream.
     */
    val streamInfoState: LiveData<CustomStream> = streamInfoFlow
        .asLiveData()

    val mutableStatus = MutableStateFlow(0)
    val status: StateFlow<Int> = mutableStatus.asStateFlow()

    val streamUrlFlow: Flow<String> = streamInfoFlow.map { value -> value.url }

    /**
     * The base's loading state, as LiveData.
     */
    val isLoadingState: LiveData<Boolean> = isLoading.toLiveData()

    /** Status 1 while playback has failed, 0 otherwise. */
    fun setError(error: Boolean) {
        mutableStatus.value = if (error) 1 else 0
    }
}
