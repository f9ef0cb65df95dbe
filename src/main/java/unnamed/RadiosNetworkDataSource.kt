/*
 * Loads the full radio station list from the remote API on the IO dispatcher and turns it into
 * domain entities wrapped in a Result. An API call that fails, a mapping that fails and a missing
 * or empty item list all come back as failures rather than as thrown exceptions. getAllRadios is
 * the only operation that returns data; every other override throws as soon as it is called.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class RadiosNetworkDataSource(
    private val api: RadioStationApi,
) : RadioDataSource {
    /**
     * Fixed to Dispatchers.IO and not passed in, so the network call never runs on the caller's
     * thread.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * There are three outcomes: a null or empty item list returns an EmptyResponseException
     * failure, any exception is mapped through toErrorResult, and otherwise the mapped list is
     * returned as a success.
     */
    override suspend fun getAllRadios(): Result<List<RadioEntity>> = withContext(ioDispatcher) {
        runCatching {
            // Because this runs inside runCatching, an exception from the request or from reading
            // the response goes to onFailure instead of reaching the caller.
            val response = api.fetchRadioStations()
            val list = response.data.items
            if (list.isNullOrEmpty()) {
                // An empty response is reported as a failure, not as an empty list
                return@withContext Result.failure(EmptyResponseException())
            }
            // The mapping is also inside runCatching, so an entity that fails to convert gives an
            // error result like a failed request.
            list.toDomainList()
        }.onFailure { return@withContext it.toErrorResult() }
    }

    override fun observeRadiosByGenreSortedByName(genre: String, sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        // Each of these overrides throws at call time, before any Flow is returned, so the failure
        // cannot be caught by collecting the Flow.
        throw UnsupportedOperationException()
    }

    override fun observePopularRadiosSortedByBitrate(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeRadioGenres(): Flow<Result<List<RadioTag>>> {
        throw UnsupportedOperationException()
    }

    override fun observeRadioRegions(): Flow<Result<List<RadioTag>>> {
        throw UnsupportedOperationException()
    }

    override fun observeRadioById(id: Int): Flow<Result<RadioEntity>> {
        throw UnsupportedOperationException()
    }

    override suspend fun addRadioToFavorites(id: Int): Int {
        throw UnsupportedOperationException()
    }

    override fun observeRadiosFullTextSearch(query: String): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override suspend fun removeRadioFromFavorites(id: Int): Int {
        throw UnsupportedOperationException()
    }

    override fun observeAllRadiosSortedByBitrate(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override suspend fun deleteRadios(radios: List<RadioEntity>): Int {
        throw UnsupportedOperationException()
    }

    override fun observeFavoriteRadiosSortedByBitrate(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override suspend fun saveRadios(radios: List<RadioEntity>) {
        throw UnsupportedOperationException()
    }

    override fun observeFavoriteRadiosSortedByName(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observePopularRadiosSortedByName(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeRadiosByRegionSortedByBitrate(region: String, sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeRadiosByGenreSortedByBitrate(genre: String, sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeAllRadiosSortedByName(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeRadiosByRegionSortedByName(region: String, sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override suspend fun getHasFavoriteRadios(): Boolean {
        throw UnsupportedOperationException()
    }

}
