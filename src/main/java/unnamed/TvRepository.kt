/*
 * Data access for TV channels, EPG and custom streams. Observe methods return flows of Result for
 * callers to collect, suspend methods read or write once, and each of the package's use cases
 * forwards to one of them.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The TV repository: channels, EPG and custom streams.
 */
interface TvRepository {
    suspend fun updateTvData(forceUpdate: Boolean)
    fun observeTvCategories(): Flow<Result<List<RadioTag>>>
    fun observeTvChannels(filter: ChannelFilter, query: ChannelQuery): Flow<Result<List<TvChannelEpg>>>
    fun observeTvChannelById(id: Int): Flow<Result<ChannelState>>
    /**
     * Takes an EPG id, because ObserveTvChannelByEpgIdUseCase passes its epgId here.
     */
    fun observeTvChannelDetails(id: Int): Flow<Result<ChannelState>>
    /**
     * GetHasFavoriteChannelsUseCase returns this as its answer.
     */
    suspend fun hasTvChannels(): Boolean
    suspend fun addTvChannelToFavorites(id: Int): Int
    suspend fun removeTvChannelFromFavorites(id: Int): Int
    fun observeEpgChannel(id: Int): Flow<Result<EpgShowEntry>>
    fun observeEpgEntry(id: Int, showId: String): Flow<Result<EpgProgram>>
    fun observeEpgEntryForShow(showId: String): Flow<Result<List<EpgShowEntry>>>
    fun observeCustomStreams(): Flow<Result<List<CustomStream>>>
    fun observeCustomStream(id: Int): Flow<Result<CustomStream>>
    suspend fun getCustomStreamById(id: Int): Result<CustomStream>
    suspend fun getCustomStreams(): Result<List<CustomStream>>
    suspend fun saveCustomStream(value: CustomStream): Long
    suspend fun deleteCustomStream(id: Int): Int
}
