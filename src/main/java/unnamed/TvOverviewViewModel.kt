/*
 * Holds the state of a TV channel overview screen: the list view type, the sort option, the
 * selected tab and the genre list. It starts a sync on creation and sets isInitialized once that
 * sync returns. The view type comes from one shared StateFlow, and both LiveData and boolean flags
 * are derived from it. getSelectedTab combines the stored tab index with whether any favorites
 * exist.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class TvOverviewViewModel(
    private val syncTv: SyncTvUseCase,
    observeTvChannelGenres: ObserveTvChannelGenresUseCase,
    val getHasFavoriteChannels: GetHasFavoriteChannelsUseCase,
    getTvChannelListCompactMode: GetTvChannelListCompactModeUseCase,
    private val setTvChannelListViewType: SetTvChannelListViewTypeUseCase
) : BaseViewModel() {

    /**
     * A plain var that stays false until syncTv returns inside init; nothing notifies observers
     * when it changes.
     */
    var isInitialized = false

    /**
     * WhileSubscribed collects the stored setting only while something observes it, and
     * COMPACT_GRID is reported until the first value arrives.
     */
    private val listViewTypeFlow = getTvChannelListCompactMode().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ListViewType.COMPACT_GRID)
    val listViewType = listViewTypeFlow.toLiveData()
    val viewTypeFlow get() = listViewType

    /**
     * At most one of these three flags is true for any single emission.
     */
    val isListType = listViewTypeFlow.map { it == ListViewType.LIST }.toLiveData()
    val isGridType = listViewTypeFlow.map { it == ListViewType.GRID }.toLiveData()
    val isCompactGridType = listViewTypeFlow.map { it == ListViewType.COMPACT_GRID }.toLiveData()

    val sortOrderState = MutableStateFlow<SortOption>(SortOption.Ordered(SortOrder.ASC))
    val sortOrder = sortOrderState.toLiveData()
    val sortingFlow get() = sortOrder

    // A negative value means that no tab has been selected yet
    private val selectedTabIndexFlow = MutableStateFlow(-1)
    val selectedTabIndex: StateFlow<Int> = selectedTabIndexFlow.asStateFlow()
    /**
     * Exposes the mutable flow so callers can change the tab, while selectedTabIndex gives a
     * read-only view of the same value.
     */
    val selectedTabState get() = selectedTabIndexFlow

    /**
     * After a delay of 100 ms, a successful result such as two genres becomes three tags, the
     * favorites entry plus those two, ordered by GenreComparator. A failure becomes an empty list.
     */
    private val genresFlow = observeTvChannelGenres()
        .onStart { delay(100) }
        .map { result ->
            result
                .onSuccess { onLoaded() }
                .onFailure { onError() }
                // Prepends the favorites entry and sorts the whole list
                .map { list -> (listOf(RadioTag("favorites", 0)) + list).sortedWith(GenreComparator()) }
                .getOrDefault(emptyList())
        }
    val genres = genresFlow.toLiveData()
    val genresLiveData get() = genres

    init {
        launchTask {
            syncTv()
            isInitialized = true
        }
    }

    /**
     * A stored index of 0 or more wins; otherwise, with -1 stored, the result is 1 when favorite
     * channels exist and 2 when none do.
     */
    suspend fun getSelectedTab(): Int {
        if (selectedTabIndex.value >= 0) {
            return selectedTabIndex.value
        }
        return if (getHasFavoriteChannels()) 1 else 2
    }

    fun setListViewType(listViewType: ListViewType) {
        // Only persists the choice; listViewType changes when the observed setting emits the new
        // value.
        launchTask { setTvChannelListViewType(listViewType) }
    }

}
