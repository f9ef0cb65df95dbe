package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Reads stations through RadioStationApi and reports each outcome of getAllRadios as a Result
 * instead of throwing.
 */
class RadiosNetworkDataSource(
    private val api: RadioStationApi,
) : RadioEntity2 {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The fetch and the mapping run on the IO dispatcher, so callers may invoke this from the main
     * thread.
     */
    override suspend fun getAllRadios(): Result<List<RadioEntity>> = withContext(ioDispatcher) {
        runCatching {
            val response = api.fetchRadioStations()
            val list = response.data.items
            // Null items and an empty list both end in EmptyResponseException, so a caller never
            // gets a successful empty list. The labelled return leaves the block with that
            // failure, and runCatching does not wrap it again.
            if (list.isNullOrEmpty()) {
                // An empty response is reported as a failure, not as an empty list
                return@withContext Result.failure(EmptyResponseException())
            }
            // Mapping stays inside runCatching, so an exception thrown while converting items also
            // becomes a failed Result.
            list.toDomainList()
        }
    }

    override fun observeGenreList(genre: String, sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeTop(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeTags(): Flow<Result<List<RadioTag>>> {
        throw UnsupportedOperationException()
    }

    override fun observeAllTags(): Flow<Result<List<RadioTag>>> {
        throw UnsupportedOperationException()
    }

    override fun observeRadio(id: Int): Flow<Result<RadioEntity>> {
        throw UnsupportedOperationException()
    }

    override suspend fun countByTag(tagId: Int): Int {
        throw UnsupportedOperationException()
    }

    override fun searchRadios(query: String): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override suspend fun countById(id: Int): Int {
        throw UnsupportedOperationException()
    }

    override fun observeSorted(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override suspend fun insertRadios(items: List<RadioEntity>): Int {
        throw UnsupportedOperationException()
    }

    override fun observeRadios(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override suspend fun deleteRadios(radios: List<RadioEntity>) {
        throw UnsupportedOperationException()
    }

    override fun observeFavorites(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeRecent(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeRegion(region: String, sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeGenre(genre: String, sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeAll(sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override fun observeRegionList(region: String, sortOrder: SortOrder): Flow<Result<List<RadioEntity>>> {
        throw UnsupportedOperationException()
    }

    override suspend fun hasRadios(): Boolean {
        throw UnsupportedOperationException()
    }

}
