/*
 * Turns the show, TV channel and EPG channel flows for one channel into LiveData, and switches
 * content, error and loading visibility as each result arrives. Favorite and notified flags start
 * from the constructor values in mutable state flows. Channel group and the shows before and after
 * this one are derived from the EPG channel.
 */
package unnamed

import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.navigation.NavDirections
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
    val addChannelToFavorites: AddChannelToFavoritesUseCase,
    val removeChannelFromFavorites: RemoveChannelFromFavoritesUseCase
) : BaseViewModel() {

    /**
     * On failure, content and loading are hidden and the error is shown; an empty EpgShowInfo
     * stands in so observers still get a value.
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
     * A failed lookup becomes null without showing an error, so tvChannelAvailable turns false.
     */
    val tvChannelState = observeTvChannelByEpgId(channelId).map {
        it.onSuccess {
            showContent()
        }.getOrNull()
    }.asLiveData()

    val epgChannelState =
        observeEpgChannelById(channelId).map {
            it.onFailure { error -> showError(error) }.getOrNull()
        }.asLiveData()

    val tvChannelAvailable = tvChannelState.map {
        it != null
    }

    val isFavorite = MutableStateFlow(favorite)
    val isNotified = MutableStateFlow(notified)

    val channel = tvChannelState
    val group = epgChannelState.map { epg -> epg?.let { ChannelGroup(it.channelId, it.name) } }

    /** The channel's shows before and after this one. */
    val previousShows = epgChannelState.map { epg ->
        epg?.programs.orEmpty().takeWhile { it.id != epgShowId }
    }
    /**
     * If the show id is absent, previousShows holds every program and this is empty; for programs
     * a, b, c with id b, previous is a and next is c.
     */
    val nextShows = epgChannelState.map { epg ->
        epg?.programs.orEmpty().dropWhile { it.id != epgShowId }.drop(1)
    }

    /** Opens the player the watch button chose. */
    fun navigateToPlayer(direction: NavDirections) = navigate(direction)

    /** Opens the guide of the show's EPG channel. */
    fun openChannelGuide(epgChannelId: Int) = navigate(SelectChannelAction(epgChannelId))
}
