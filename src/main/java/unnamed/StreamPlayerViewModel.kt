package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class StreamPlayerViewModel(
    streamId: Int,
    observeCustomStreamById: ObserveCustomStreamByIdUseCase
) : BaseViewModel() {

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var exoPlayer: StreamPlayer

    // Falls back to an empty stream when loading fails
    val streamInfoFlow: Flow<CustomStream> = observeCustomStreamById.repository.observeCustomStreamById(streamId)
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

    val isLoading = MutableLiveData(false)
    /**
     * Same instance as isLoading, exposed under the read-only LiveData type.
     */
    val isLoadingState: LiveData<Boolean> = isLoading
}
