/*
 * Exposes the state of a radio list screen as flows and LiveData: the search filter and sorting
 * flows are combined, and each change re-runs observeRadios, whose Result is turned into a list
 * and a loaded or error state. The list view type is shared from getRadioListViewType, while genre
 * and region lists are collected eagerly into StateFlows. The filter and its caption live in two
 * separate MutableStateFlows that updateFilter writes together, and init starts two coroutines
 * through launch.
 */
package unnamed

import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class RadioListViewModel(
    val syncRadios: SyncRadios,
    val observeRadios: ObserveRadios,
    observeRadioGenres: ObserveRadioGenres,
    observeRadioRegions: ObserveRadioRegions,
    val getHasFavoriteRadios: GetHasFavoriteRadios,
    val addRadioToFavorites: AddRadioToFavorites,
    val removeRadioFromFavorites: RemoveRadioFromFavorites,
    getRadioListViewType: GetRadioListViewType,
    val setRadioListViewType: SetRadioListViewType,
) : BaseViewModel() {

    /**
     * Upstream is collected only while something subscribes, and the value reads COMPACT_GRID
     * until the first emission arrives.
     */
    val listViewTypeState = getRadioListViewType
        .listViewTypeFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ListViewType.COMPACT_GRID,
        )
    val listViewTypeLive = listViewTypeState.asLiveData()
    val isGridLive = listViewTypeState.map { it == ListViewType.GRID }.asLiveData()
    val isCompactGridLive = listViewTypeState.map { it == ListViewType.COMPACT_GRID }.asLiveData()

    val radioSearchFilterFlow = MutableStateFlow<SearchQuery>(SearchQuery.Newest)
    val radioSearchFilterState = radioSearchFilterFlow.asStateFlow()
    val radioSearchFilterLive = radioSearchFilterFlow.asLiveData()

    val radioSortingFlow = MutableStateFlow<Sorting>(Sorting.ByName(direction = SortOrder.ASC))
    val radioSortingLive = radioSortingFlow.asLiveData()
    val sorting get() = radioSortingFlow
    val sortingLive get() = radioSortingLive
    val searchFilterLive get() = radioSearchFilterLive
    val filtering get() = radioSearchFilterState
    val listViewType get() = listViewTypeLive

    /**
     * Both inputs are StateFlows, so combine emits a pair right away and again on every change.
     * onStart waits 200 ms before the first pair. flatMapLatest cancels the running observeRadios
     * collection when a new pair arrives, so switching sorting from ASC drops the old query's
     * results.
     */
    val radiosFlow = radioSearchFilterState
        .combine(radioSortingFlow) { searchProps, sortingProps ->
            Pair(searchProps, sortingProps)
        }
        .onStart { delay(200) }
        .flatMapLatest { (radioSearchFilter, sorting) ->
            observeRadios(radioSearchFilter = radioSearchFilter, sorting = sorting)
        }
    val radiosLive = radiosFlow.asLiveData()
    /**
     * A failed Result becomes an empty list, so the list is cleared on error rather than keeping
     * old items.
     */
    val radios = radiosLive.map { it.getOrDefault(emptyList()) }
    /**
     * Only isFailure is checked, so any successful Result, even an empty list, counts as Loaded.
     */
    val radioListState = radiosLive.map { if (it.isFailure) RadioListState.Error else RadioListState.Loaded }

    /**
     * Eagerly starts collecting when the view model is built. The value stays an empty list until
     * 500 ms have passed and the first Result arrives, and failures also yield an empty list.
     */
    val genresState = run {
        val flow = observeRadioGenres.invoke()
        flow
            .map { radioGenres -> radioGenres.getOrDefault(emptyList()) }
            .onStart { delay(500) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = listOf(),
            )
    }
    val regionsState = run {
        val flow = observeRadioRegions.invoke()
        flow
            .map { result -> result.getOrDefault(emptyList()) }
            .onStart { delay(500) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = emptyList(),
            )
    }
    val genres get() = genresState
    val regions get() = regionsState

    val subFilteringCaptionFlow = MutableStateFlow("")
    val subFilteringCaptionState = subFilteringCaptionFlow.asStateFlow()
    val subFilteringCaptionLive = subFilteringCaptionState.asLiveData()
    /**
     * True only for genre and region filters; Newest and any other query give false.
     */
    val isSubFilteringLive = radioSearchFilterState
        .map { it is SearchQuery.ByGenre || it is SearchQuery.ByRegion }
        .asLiveData()
    /** The last filter other than a search, with its caption. */
    var browseFilter: FilterState<SearchQuery, String> = Pair(SearchQuery.Newest, "")

    init {
        launch(SetInitialFilterContinuation(this, null))
        launch(FilterChangesContinuation(this, null))
    }

    /**
     * Reads the current values of both flows, so it returns whatever pair was last written by
     * updateFilter.
     */
    fun getFilterWithCaption(): Pair<SearchQuery, String> {
        return Pair(radioSearchFilterState.value, subFilteringCaptionState.value)
    }

    fun filterState() = getFilterWithCaption()

    fun setFiltering(filter: SearchQuery, caption: String) = updateFilter(filter, caption)

    fun search(filter: SearchQuery, caption: String) = updateFilter(filter, caption)

    /**
     * The filter is set before the caption, so a collector of the filter can briefly see the new
     * filter paired with the old caption.
     */
    fun updateFilter(radioSearchFilter: SearchQuery, subFilteringCaption: String) {
        radioSearchFilterFlow.value = radioSearchFilter
        subFilteringCaptionFlow.value = subFilteringCaption
    }
}
