package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class DefaultTvRepository(
    private val tvLocalDataSource: TvChannelsNetworkDataSource,
    private val tvNetworkDataSource: TvChannelsNetworkDataSource,
    private val epgLocalDataSource: EpgEntity,
    private val epgNetworkDataSource: EpgEntity,
    private val streamsLocalDataSource: StreamEntity2,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : StreamEntity {

    override fun observeTvCategories(): Flow<Result<List<RadioTag>>> {
        return tvLocalDataSource.observeCategories()
    }

    override fun observeTvChannels(
        filter: ChannelFilter,
        query: ChannelQuery
    ): Flow<Result<List<TvChannel>>> {
        // Only the channel source depends on the filter; the same search text goes to every
        // variant.
        val tvFlow = when (filter) {
            ChannelFilter.All -> {
                tvLocalDataSource.observeAllChannels(query.value)
            }
            is ChannelFilter.Category -> {
                tvLocalDataSource.observeChannelsByCategory(filter.categoryId, query.value)
            }
            ChannelFilter.Favorites -> {
                tvLocalDataSource.observeFavoriteChannels(query.value)
            }
        }

        val epgFlow = epgLocalDataSource.observeAllEpg()

        // combine emits again whenever either the channel or the EPG flow emits, pairing each with
        // the other's latest value. mapCatching turns an exception while building the list into a
        // failed Result instead of ending the flow.
        return tvFlow.combine(epgFlow) { tvResult, epgResult ->
            tvResult.mapCatching { channels ->
                when {
                    // An EPG failure does not hide channels; they are still listed, just without a
                    // current show.
                    epgResult.isFailure -> {
                        channels.map { TvChannel(it) }
                    }
                    else -> {
                        channels.map { channel ->
                            val showResult = epgLocalDataSource.getCurrentShow(channel.epgId)
                            // One channel's failed show lookup falls back to that channel without
                            // a show and does not fail the whole list.
                            showResult.map { TvChannel(channel, it) }.getOrDefault(TvChannel(channel))
                        }
                    }
                }
            }
        }
    }

    override fun observeTvChannelById(id: Int): Flow<Result<ChannelState>> {
        return tvLocalDataSource.observeChannelById(id)
    }

    override suspend fun hasTvChannels(): Boolean {
        return tvLocalDataSource.hasChannels()
    }

    override suspend fun updateTvData(forceUpdate: Boolean) {
        updateTvDataFromNetworkDataSource(forceUpdate)
    }

    suspend fun updateTvDataFromNetworkDataSource(forceUpdate: Boolean) {
        val tvChannels = tvNetworkDataSource.fetchChannels()

        // If the fetch failed, local channels are left untouched.
        if (tvChannels.isSuccess) {
            // Enabled channels are stored and disabled ones are removed locally, so the local set
            // follows the enabled flag.
            val channelLists = tvChannels.getOrThrow().partition { it.enabled }
            tvLocalDataSource.saveChannels(channelLists.first)
            tvLocalDataSource.deleteChannels(channelLists.second)
        }

        // Without forceUpdate the EPG is not fetched; a channel fetch failure is still thrown
        // here.
        if (forceUpdate.not()) {
            tvChannels.getOrThrow()
            return
        }

        val epg = epgNetworkDataSource.fetchEpg()

        if (epg.isSuccess) {
            epgLocalDataSource.saveEpg(epg.getOrThrow())
        }

        // Network failures are rethrown only after everything that could be saved was saved
        tvChannels.getOrThrow()
        // Runs only if the channel fetch succeeded, so when both fetches fail the channel error is
        // the one thrown.
        epg.getOrThrow()
    }

    override suspend fun getTvChannelCount(id: Int): Int {
        return tvLocalDataSource.getChannelCount(id)
    }

    override suspend fun getTvLastUpdated(id: Int): Int {
        return tvLocalDataSource.getLastUpdated(id)
    }

    override fun observeTvChannelDetails(id: Int): Flow<Result<ChannelState>> {
        return tvLocalDataSource.observeChannelDetails(id)
    }

    override fun observeEpgEntry(id: Int, showId: String): Flow<Result<EpgShow>> {
        return epgLocalDataSource.observeEpgEntry(id, showId)
    }

    override fun observeEpgEntryForShow(showId: String): Flow<Result<List<EpgShowEntry>>> {
        return epgLocalDataSource.observeEpgForShow(showId)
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

    override suspend fun getCustomStreamCount(id: Int): Int {
        return streamsLocalDataSource.getCount(id)
    }

    override suspend fun getCustomStreams(): Result<List<CustomStream>> {
        return streamsLocalDataSource.getAll()
    }

    override suspend fun saveCustomStream(value: CustomStream): Long {
        return streamsLocalDataSource.save(value)
    }

    override fun observeEpgChannel(id: Int): Flow<Result<EpgShowEntry>> {
        return epgLocalDataSource.observeEpgChannel(id)
    }
}
