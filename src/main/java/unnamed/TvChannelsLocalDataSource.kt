/*
 * Exposes the channel DAO's queries and writes through the data source interface, with each DAO
 * call moved onto the IO dispatcher. Each observe method takes a DAO flow and drops consecutive
 * equal emissions. It then maps the entities to domain models and wraps them in a Result, turning
 * an empty list or a null row into emptyResult(). Suspend writes switch context and pass the DAO's
 * return value straight back.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class TvChannelsLocalDataSource(
    private val tvChannelDao: TvChannelDao
) : TvChannelDataSource {

    /**
     * flowOn uses this for every observed flow and withContext uses it for each suspend call, so
     * DAO work never runs on the collector's or caller's dispatcher.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * distinctUntilChanged sits before mapping, so a query that re-emits the same rows is never
     * converted or sent downstream again.
     */
    override fun observeAllTvChannelsSortedByName(sortOrder: SortOrder): Flow<Result<List<TvChannel2>>> = tvChannelDao
        .getAllChannels(sortOrder.value)
        .distinctUntilChanged()
        .map { items ->
            items.toTvChannels().let {
                // The emptiness check runs after conversion, so no rows yields emptyResult()
                // rather than a success holding an empty list.
                if (it.isEmpty()) emptyResult() else Result.success(it)
            }
        }
        .flowOn(ioDispatcher)

    override fun observeFavoriteTvChannelsSortedByName(sortOrder: SortOrder): Flow<Result<List<TvChannel2>>> = tvChannelDao
        .getFavorites(sortOrder.value)
        .distinctUntilChanged()
        .map { items ->
            items.toTvChannels().let {
                if (it.isEmpty()) emptyResult() else Result.success(it)
            }
        }
        .flowOn(ioDispatcher)

    override fun observeTvChannelsByGenreSortedByName(
        genre: String,
        sortOrder: SortOrder
    ): Flow<Result<List<TvChannel2>>> = tvChannelDao
        .getChannelsByGenre(genre, sortOrder.value)
        .distinctUntilChanged()
        .map { items ->
            items.toTvChannels().let {
                if (it.isEmpty()) emptyResult() else Result.success(it)
            }
        }
        .flowOn(ioDispatcher)

    override fun observeTvChannelById(
        id: Int
    ): Flow<Result<TvChannel2>> = tvChannelDao
        .getChannelById(id)
        .distinctUntilChanged()
        .map { item ->
            if (item == null) emptyResult() else Result.success(item.toTvChannel())
        }
        .flowOn(ioDispatcher)

    /**
     * Unlike the list queries, emptiness is checked on the raw genre counts before
     * toTvChannelGenres runs.
     */
    override fun observeTvChannelGenres(): Flow<Result<List<RadioTag>>> = tvChannelDao
        .getGenreCounts()
        .distinctUntilChanged()
        .map { items ->
            if (items.isEmpty()) emptyResult() else Result.success(items.toTvChannelGenres())
        }
        .flowOn(ioDispatcher)

    override suspend fun getHasFavoriteTvChannels(): Boolean = withContext(ioDispatcher) {
        tvChannelDao.hasFavorites()
    }

    override suspend fun removeTvChannelFromFavorites(id: Int): Int = withContext(ioDispatcher) {
        // The DAO's Int result is returned unchanged, and the same holds for the other writes
        // below.
        tvChannelDao.setFavorite(id, false)
    }

    override suspend fun addTvChannelToFavorites(id: Int): Int = withContext(ioDispatcher) {
        tvChannelDao.setFavorite(id, true)
    }

    override suspend fun saveTvChannels(tvChannels: List<TvChannel2>): Unit = withContext(ioDispatcher) {
        tvChannelDao.insertAll(tvChannels.toTvChannelEntities())
    }

    override suspend fun deleteTvChannels(tvChannels: List<TvChannel2>): Int = withContext(ioDispatcher) {
        tvChannelDao.deleteAll(tvChannels.toTvChannelEntities())
    }

    // Not supported by the local source.
    override suspend fun getAllTvChannels(): Result<List<TvChannel2>> = withContext(ioDispatcher) {
        throw UnsupportedOperationException()
    }

    /**
     * This uses the same null-to-emptyResult mapping as observeTvChannelById, but looks the row up
     * through getChannelByEpgId.
     */
    override fun observeTvChannelEPgById(
        id: Int
    ): Flow<Result<TvChannel2>> = tvChannelDao
        .getChannelByEpgId(id)
        .distinctUntilChanged()
        .map { item ->
            if (item == null) emptyResult() else Result.success(item.toTvChannel())
        }
        .flowOn(ioDispatcher)

}
