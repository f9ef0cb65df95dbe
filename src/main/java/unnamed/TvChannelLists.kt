/*
 * Backs one page of the TV overview. The page type becomes a ChannelFilter, the sort state drives
 * the channel query, and favourite toggles go through the add and remove use cases.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** Which channels a channel list page shows: one genre, or the favourites. */
sealed class ChannelListType {
    data class Category(val type: String) : ChannelListType()
    object Favorites : ChannelListType()

    /**
     * This never yields ChannelFilter.All; every page is either a genre or the favourites.
     */
    fun toFilter(): ChannelFilter = when (this) {
        is Category -> ChannelFilter.Category(type)
        Favorites -> ChannelFilter.Favorites
    }
}

/**
 * One page of the TV overview: the channels of its [type] with their current shows, sorted by
 * name in the order [sorting] holds.
 */
class ChannelListViewModel(
    val type: ChannelListType,
    private val observeTvChannels: ObserveTvChannelsUseCase,
    private val addChannelToFavorites: AddChannelToFavoritesUseCase,
    private val removeChannelFromFavorites: RemoveChannelFromFavoritesUseCase
) : BaseViewModel() {

    /**
     * A StateFlow skips equal values, so assigning the current order again starts no new query.
     */
    val sorting = MutableStateFlow<SortOption>(SortOption.Ordered(SortOrder.ASC))

    /**
     * flatMapLatest cancels the previous observation on every sort change, and a failed Result
     * becomes an empty list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val channels: LiveData<List<TvChannelEpg>> = sorting
        .flatMapLatest { observeTvChannels(type.toFilter(), ChannelQuery((it as SortOption.Ordered).order)) }
        .map { it.getOrDefault(emptyList()) }
        .toLiveData()

    fun toggleFavorite(dto: TvChannelEpg) {
        launchTask {
            // The choice uses the dto's favourite flag as it was when clicked; the updated state
            // comes back through channels.
            if (dto.channel.isFavorite) removeChannelFromFavorites.execute(dto.channel.id)
            else addChannelToFavorites.execute(dto.channel.id)
        }
    }
}

/** The order of the genre tabs by genre key; genres not listed follow, in the stored order. */
object CategoryOrder {
    /**
     * Maps each key to its position in the list, so favorites is 0 and greece is 1; an unlisted
     * key gets null from the map.
     */
    @JvmField
    val ORDER: Map<String, Int> = listOf(
        "favorites", "greece", "cyprus", "perifereiaka", "international", "webtv", "premium",
        "cinema", "music", "kids", "live_camera"
    ).withIndex().associate { it.value to it.index }
}

typealias GenreComparator = ChannelOrderComparator<RadioTag>
