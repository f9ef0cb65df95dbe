/*
 * Serves TV channels, programme-guide data and custom streams. Reads come from the local data
 * sources, while the network sources are read only by the update path. observeTvChannels picks a
 * local channel stream by filter and joins it with the local guide stream so that each channel is
 * paired with its current show. An update fetches channels from the network, stores the enabled
 * ones locally and deletes the disabled ones, and on a forced update it also refreshes the guide
 * before rethrowing any network failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class DefaultTvRepository(
    private val tvLocalDataSource: TvChannelDataSource,
    private val tvNetworkDataSource: TvChannelDataSource,
    private val epgLocalDataSource: EpgDataSource,
    private val epgNetworkDataSource: EpgDataSource,
    private val streamsLocalDataSource: CustomStreamDataSource,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : TvRepository {

    override fun observeTvCategories(): Flow<Result<List<RadioTag>>> {
        return tvLocalDataSource.observeTvChannelGenres()
    }

    override fun observeTvChannels(
        filter: ChannelFilter,
        query: ChannelQuery
    ): Flow<Result<List<TvChannelEpg>>> {
        // The query text is passed unchanged to whichever local channel stream the filter selects,
        // so filtering and sorting happen in the local source.
        val tvFlow = when (filter) {
            ChannelFilter.All -> {
                tvLocalDataSource.observeAllTvChannelsSortedByName(query.value)
            }
            is ChannelFilter.Category -> {
                tvLocalDataSource.observeTvChannelsByGenreSortedByName(filter.categoryId, query.value)
            }
            ChannelFilter.Favorites -> {
                tvLocalDataSource.observeFavoriteTvChannelsSortedByName(query.value)
            }
        }

        val epgFlow = epgLocalDataSource.observeAllEpg()

        // combine emits again whenever either stream emits. A failed channel result passes through
        // unchanged, and an exception thrown inside mapCatching becomes a failed result instead of
        // ending the flow.
        return tvFlow.combine(epgFlow) { tvResult, epgResult ->
            tvResult.mapCatching { channels ->
                when {
                    // If the guide stream failed, every channel is wrapped with a null show and 2,
                    // and no per-channel lookup is made.
                    epgResult.isFailure -> {
                        channels.map { TvChannelEpg(it, null, 2) }
                    }
                    else -> {
                        channels.map { channel ->
                            val showResult = epgLocalDataSource.getCurrentShowForChannel(channel.epgId)
                            // A found show gives the entry 0. A failed lookup falls back to a null
                            // show and 2, so one missing show does not fail the whole list.
                            showResult.map { TvChannelEpg(channel, it, 0) }.getOrDefault(TvChannelEpg(channel, null, 2))
                        }
                    }
                }
            }
        }
    }

    override fun observeTvChannelById(id: Int): Flow<Result<ChannelState>> {
        return tvLocalDataSource.observeTvChannelById(id)
    }

    override suspend fun hasTvChannels(): Boolean {
        return tvLocalDataSource.getHasFavoriteTvChannels()
    }

    override suspend fun updateTvData(forceUpdate: Boolean) {
        updateTvDataFromNetworkDataSource(forceUpdate)
    }

    suspend fun updateTvDataFromNetworkDataSource(forceUpdate: Boolean) {
        val tvChannels = tvNetworkDataSource.getAllTvChannels()

        if (tvChannels.isSuccess) {
            // partition keeps the original order: for channels [A enabled, B disabled], A is saved
            // and B is deleted.
            val channelLists = tvChannels.getOrThrow().partition { it.enabled }
            tvLocalDataSource.saveTvChannels(channelLists.first)
            tvLocalDataSource.deleteTvChannels(channelLists.second)
        }

        // A normal update stops here without touching the guide, but it still rethrows a channel
        // fetch failure to the caller.
        if (forceUpdate.not()) {
            tvChannels.getOrThrow()
            return
        }

        val epg = epgNetworkDataSource.getAllEpg()

        if (epg.isSuccess) {
            epgLocalDataSource.saveEpgCategories(epg.getOrThrow())
        }

        // Network failures are rethrown only after everything that could be saved was saved
        tvChannels.getOrThrow()
        // The channel failure is thrown first, so a guide failure surfaces only when the channel
        // fetch succeeded.
        epg.getOrThrow()
    }

    override suspend fun addTvChannelToFavorites(id: Int): Int {
        return tvLocalDataSource.addTvChannelToFavorites(id)
    }

    override suspend fun removeTvChannelFromFavorites(id: Int): Int {
        return tvLocalDataSource.removeTvChannelFromFavorites(id)
    }

    override fun observeTvChannelDetails(id: Int): Flow<Result<ChannelState>> {
        return tvLocalDataSource.observeTvChannelEPgById(id)
    }

    override fun observeEpgEntry(id: Int, showId: String): Flow<Result<EpgProgram>> {
        return epgLocalDataSource.observeEpgShowById(id, showId)
    }

    override fun observeEpgEntryForShow(showId: String): Flow<Result<List<EpgShowEntry>>> {
        return epgLocalDataSource.observeEpgByCategory(showId)
    }

    override fun observeCustomStreams(): Flow<Result<List<CustomStream>>> {
        return streamsLocalDataSource.observeAll()
    }

    override fun observeCustomStream(id: Int): Flow<Result<CustomStream>> {
        return streamsLocalDataSource.observeById(id)
    }

    override suspend fun getCustomStreamById(id: Int): Result<CustomStream> {
        return streamsLocalDataSource.getById(id)
    }

    override suspend fun deleteCustomStream(id: Int): Int {
        return streamsLocalDataSource.delete(id)
    }

    override suspend fun getCustomStreams(): Result<List<CustomStream>> {
        return streamsLocalDataSource.getAll()
    }

    override suspend fun saveCustomStream(value: CustomStream): Long {
        return streamsLocalDataSource.save(value)
    }

    override fun observeEpgChannel(id: Int): Flow<Result<EpgShowEntry>> {
        return epgLocalDataSource.observeEpgForChannel(id)
    }
}
