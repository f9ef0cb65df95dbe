/*
 * Builds the rows of a TV overview screen from two flows: channels grouped by genre with an
 * optional favorites row, and custom streams wrapped in a single row. The two flows are combined
 * into one LiveData list. On construction the view model launches a TV sync, and refresh hands the
 * work to RefreshChannelsCoroutine. A channel-load failure shows an error and leaves no channel
 * rows. Selecting a channel toggles its favorite state.
 */
package unnamed

import androidx.lifecycle.asLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class TvOverviewLeanbackViewModel(
    val syncTv: SyncTvUseCase,
    observeCustomStreams: ObserveCustomStreamsUseCase,
    observeTvChannels: ObserveTvChannelsUseCase,
    val addChannelToFavorites: AddChannelToFavoritesUseCase,
    val removeChannelFromFavorites: RemoveChannelFromFavoritesUseCase,
    val deleteCustomStream: DeleteCustomStreamUseCase
) : BaseViewModel() {

    // Collection starts after a short delay.
    val categories = observeTvChannels(ChannelFilter.All, SortOrderSpec(SortOrder.ASC))
        .onStart { delay(200) }
        .categoriesFlow(this)

    val customStreams = observeCustomStreams()
        .onStart { delay(200) }
        .customStreamsFlow(this)

    // Favorites category (if any) first, then custom streams, then the remaining
    // categories of tv channels.
    val channelCategoriesLiveData = categories
        .combine(customStreams) { tvCategories, streams ->
            val first = tvCategories.firstOrNull()
            // This matches the row that categoriesFlow inserts at index 0. For example,
            // [favorites, news, sports] with streams row S becomes [favorites, S, news, sports].
            if (first is ChannelCategory && first.name == "favorites") {
                mutableListOf<Any>().apply {
                    add(tvCategories.first()) // Favorites.
                    addAll(streams) // Custom streams.
                    addAll(tvCategories.subList(1, tvCategories.size)) // Categories, except favorites.
                }
            } else {
                // With no favorites row, the streams row leads, as in [S, news, sports]. If
                // channels failed to load, the list is just [S].
                streams + tvCategories
            }
        }
        .asLiveData()

    /** The card's favourite button: adds the channel to the favourites, or takes it off. */
    fun onChannelSelected(channel: TvChannelEpg) {
        launchCoroutine {
            // The direction is chosen from the isFavorite flag of the passed snapshot, not from a
            // fresh read.
            if (channel.channel.isFavorite) removeChannelFromFavorites.execute(channel.channel.id)
            else addChannelToFavorites.execute(channel.channel.id)
        }
    }

    override fun refresh() {
        launchCoroutine { RefreshChannelsCoroutine(this@TvOverviewLeanbackViewModel).refresh() }
    }

    init {
        // Runs once per view model instance. The flows above only collect once the LiveData is
        // observed.
        launchCoroutine { syncTv() }
    }

    private fun Flow<Result<List<TvChannelEpg>>>.categoriesFlow(
        viewModel: TvOverviewLeanbackViewModel
    ): Flow<List<Any>> {
        return this
            .map { result ->
                result
                    .onSuccess {
                        viewModel.clearError()
                    }
                    .onFailure {
                        // Failure shows the error and hides loading. Success only clears the error
                        // and does not hide loading here.
                        viewModel.showError(error = it)
                        viewModel.hideLoading()
                    }
                    .map { tvChannels ->
                        mutableListOf<Any>().apply {
                            // Channels are grouped by genre. The groups are then ordered by
                            // ChannelOrderComparator, which compares genre name and channel count.
                            addAll(
                                tvChannels
                                    .groupBy { it.channel.genre }
                                    .map { (group, channels) ->
                                        ChannelCategory(
                                            name = group,
                                            count = channels.size,
                                            group = channels
                                        )
                                    }
                                    .sortedWith(compareBy(ChannelOrderComparator<GenreCount>()) { GenreCount(it.name, it.count) })
                            )
                            // Favorite channels also stay in their genre row, so each one appears
                            // in two rows.
                            val favorites = tvChannels.filter { it.channel.isFavorite }
                            if (favorites.isNotEmpty()) {
                                add(
                                    0,
                                    ChannelCategory(
                                        name = "favorites",
                                        count = favorites.size,
                                        group = favorites
                                    )
                                )
                            }
                        }
                    }
                    .getOrDefault(emptyList())
            }
    }

    // Wraps the custom streams in a single row; an empty row when loading fails.
    private fun Flow<Result<List<CustomStream>>>.customStreamsFlow(
        viewModel: TvOverviewLeanbackViewModel
    ): Flow<List<Any>> {
        // Unlike the channel flow, this path does not touch the error state.
        return this.map { result ->
            result
                .map { streams -> listOf(CustomStreamCategory(streams.size, streams)) }
                .getOrDefault(listOf(CustomStreamCategory(0, emptyList())))
        }
    }

}
