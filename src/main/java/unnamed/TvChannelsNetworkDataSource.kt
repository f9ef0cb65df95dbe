package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Reads channels from TvChannelsApi; getAllTvChannels is the only member here that returns data.
 */
class TvChannelsNetworkDataSource(
    private val api: TvChannelsApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : TvChannelsLocalDataSource {
    override fun observeTvChannel(channelId: Int): Flow<Result<TvChannel>> {
        throw UnsupportedOperationException()
    }

    override fun observeAllTvChannels(): Flow<Result<List<TvChannelEntry>>> {
        throw UnsupportedOperationException()
    }

    override suspend fun hasChannels(): Boolean {
        throw UnsupportedOperationException()
    }

    override suspend fun getChannelPosition(channelId: Int): Int {
        throw UnsupportedOperationException()
    }

    override suspend fun getChannelCount(number: Int): Int {
        throw UnsupportedOperationException()
    }

    override suspend fun saveChannels(programs: List<TvChannel>) {
        throw UnsupportedOperationException()
    }

    override suspend fun insertChannels(programs: List<TvChannel>): Int {
        throw UnsupportedOperationException()
    }

    override suspend fun getAllTvChannels(): Result<List<TvChannel>> {
        // The API call and conversion run on ioDispatcher, which defaults to Dispatchers.IO, not
        // on the caller's dispatcher.
        return withContext(ioDispatcher) {
            try {
                val response = api.getChannels()
                // A null and an empty item list both become EmptyResponseException, so a success
                // never holds an empty list.
                if (response.data.items.isNullOrEmpty()) {
                    Result.failure(EmptyResponseException())
                } else {
                    // The null check above guarantees that !! cannot throw here.
                    Result.success(response.data.items!!.toTvChannels())
                }
            } catch (throwable: Throwable) {
                // Anything thrown by the call or by toTvChannels is returned as a result instead
                // of being rethrown.
                throwable.toErrorResult()
            }
        }
    }

    override fun observeTvChannelByNumber(number: Int): Flow<Result<TvChannel>> {
        throw UnsupportedOperationException()
    }

    override fun observeChannelsBySortOrder(sortOrder: SortOrder): Flow<Result<List<TvChannel>>> {
        throw UnsupportedOperationException()
    }

    override fun observeFavoriteChannels(sortOrder: SortOrder): Flow<Result<List<TvChannel>>> {
        throw UnsupportedOperationException()
    }

    override fun observeChannelsByGenre(
        genre: String,
        sortOrder: SortOrder,
    ): Flow<Result<List<TvChannel>>> {
        throw UnsupportedOperationException()
    }
}
