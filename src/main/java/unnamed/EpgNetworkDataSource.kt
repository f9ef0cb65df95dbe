/*
 * A network-backed EPG data source that implements only a one-shot fetch of all EPG records. Every
 * other member of the interface throws UnsupportedOperationException, so callers must get that
 * data from another source.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class EpgNetworkDataSource(
    private val api: EpgApi,
): EpgDataSource {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun observeEpgShowById(channelId: Int, showId: String): Flow<Result<ShowDetails>> =
        throw UnsupportedOperationException()

    override fun observeEpgByCategory(category: String?): Flow<Result<List<EpgEntry>>> =
        throw UnsupportedOperationException()

    override suspend fun saveEpgCategories(newCategories: List<EpgRecord>) {
        throw UnsupportedOperationException()
    }

    /**
     * Runs the API call on the IO dispatcher and converts each item with toEpgCategory. An empty
     * list is reported as an EmptyResponseException error, and any thrown Throwable becomes an
     * error result instead of being rethrown.
     */
    override suspend fun getAllEpg(): Result<List<EpgRecord>> = withContext(ioDispatcher) {
        try {
            api.getAll().map { it.toEpgCategory() }
                .takeIf { it.isNotEmpty() }
                ?.success
                ?: EmptyResponseException().toError()
        } catch (ex: Throwable) {
            ex.toErrorResult()
        }
    }

    override fun observeAllEpg(): Flow<Result<List<EpgRecord>>> =
        throw UnsupportedOperationException()

    override suspend fun getCurrentShowForChannel(channelId: Int): Result<ShowDetails> =
        throw UnsupportedOperationException()

    override fun observeEpgForChannel(channelId: Int): Flow<Result<EpgEntry>> =
        throw UnsupportedOperationException()
}
