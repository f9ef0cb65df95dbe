/*
 * Fetches the channel list over the network and returns it as a Result of TvChannel2 values under
 * the TvChannelDataSource contract. getAllTvChannels runs the api call on ioDispatcher and treats
 * a missing or empty item list as a failure carrying EmptyResponseException. It converts non-empty
 * items with toTvChannels, and any thrown error goes through toErrorResult.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO and is the only context getAllTvChannels switches to, so
 * a caller can supply another dispatcher to control where the request runs.
 */
class TvChannelsNetworkDataSource(
    private val api: TvChannelsApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : TvChannelDataSource {
    override fun observeTvChannelById(id: Int): Flow<Result<TvChannel2>> {
        throw UnsupportedOperationException()
    }

    override fun observeTvChannelGenres(): Flow<Result<List<TvChannelEntry>>> {
        throw UnsupportedOperationException()
    }

    override suspend fun getHasFavoriteTvChannels(): Boolean {
        throw UnsupportedOperationException()
    }

    override suspend fun removeTvChannelFromFavorites(id: Int): Int {
        throw UnsupportedOperationException()
    }

    override suspend fun addTvChannelToFavorites(id: Int): Int {
        throw UnsupportedOperationException()
    }

    override suspend fun saveTvChannels(tvChannels: List<TvChannel2>) {
        throw UnsupportedOperationException()
    }

    override suspend fun deleteTvChannels(tvChannels: List<TvChannel2>): Int {
        throw UnsupportedOperationException()
    }

    override suspend fun getAllTvChannels(): Result<List<TvChannel2>> {
        return withContext(ioDispatcher) {
            try {
                val response = api.getChannels()
                // isNullOrEmpty sends both a null items field and an empty list to failure, so
                // success always starts from at least one raw item.
                if (response.data.items.isNullOrEmpty()) {
                    Result.failure(EmptyResponseException())
                } else {
                    Result.success(response.data.items!!.toTvChannels())
                }
            } catch (throwable: Throwable) {
                // Catching Throwable also catches CancellationException and exceptions from
                // toTvChannels, so these become the returned Result instead of propagating.
                throwable.toErrorResult()
            }
        }
    }

    override fun observeTvChannelEPgById(id: Int): Flow<Result<TvChannel2>> {
        throw UnsupportedOperationException()
    }

    override fun observeAllTvChannelsSortedByName(sortOrder: SortOrder): Flow<Result<List<TvChannel2>>> {
        throw UnsupportedOperationException()
    }

    override fun observeFavoriteTvChannelsSortedByName(sortOrder: SortOrder): Flow<Result<List<TvChannel2>>> {
        throw UnsupportedOperationException()
    }

    override fun observeTvChannelsByGenreSortedByName(
        genre: String,
        sortOrder: SortOrder,
    ): Flow<Result<List<TvChannel2>>> {
        throw UnsupportedOperationException()
    }
}
