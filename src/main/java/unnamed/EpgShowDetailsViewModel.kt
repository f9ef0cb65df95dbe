package unnamed

import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class EpgShowDetailsViewModel(
    channelId: Int,
    epgShowId: String,
    favorite: Boolean,
    notified: Boolean,
    observeTvChannelByEpgId: ObserveTvChannelByEpgIdUseCase,
    observeEpgChannelById: ObserveEpgChannelByIdUseCase,
    observeEpgShowById: ObserveEpgShowByIdUseCase,
    private val addChannelToFavorites: AddChannelToFavoritesUseCase,
    private val removeChannelFromFavorites: RemoveChannelFromFavoritesUseCase
) : BaseViewModel() {

    /**
     * On failure this emits a placeholder show with empty strings and zeros, so observers never
     * get null. Content is hidden, the error shown and loading stopped.
     */
    val epgShowState = observeEpgShowById(channelId, epgShowId).map {
        it.onSuccess {
            showContent()
        }.onFailure { error ->
            hideContent()
            showError(error)
            hideLoading()
        }.getOrDefault(EpgShowInfo("", "", 0, 0))
    }.asLiveData()

    /**
     * A failure emits null without showing an error; that null makes tvChannelAvailable false.
     */
    val tvChannelState = observeTvChannelByEpgId(channelId).map {
        it.onSuccess {
            showContent()
        }.getOrNull()
    }.asLiveData()

    val epgChannelState =
        observeEpgChannelById(channelId).map {
            // Failure shows the error but leaves content visibility untouched.
            it.onFailure { error -> showError(error) }.getOrNull()
        }.asLiveData()

    val tvChannelAvailable = Transformations.map(tvChannelState) {
        it != null
    }

    val isFavorite = MutableStateFlow(favorite)
    val isNotified = MutableStateFlow(notified)
}
