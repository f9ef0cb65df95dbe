package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Every read goes to localDataSource; networkDataSource is only used when refreshing from the
 * network.
 */
class DefaultRadiosRepository(
    private val localDataSource: RadioDataSource,
    private val networkDataSource: RadioDataSource,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RadioRepository {

    override fun getRadios(query: SearchQuery, sorting: Sorting): Flow<Result<List<Radio>>> {
        val sortField = sorting.sortField

        // Each query picks the ascending or descending source from the sorting type; ByName
        // ignores sorting entirely.
        return when (query) {
            SearchQuery.Default -> when (sorting) {
                is Sorting.Ascending -> localDataSource.getRadiosAscending(sortField)
                is Sorting.Descending -> localDataSource.getRadiosDescending(sortField)
            }

            is SearchQuery.ByGenre -> when (sorting) {
                is Sorting.Ascending -> localDataSource.getRadiosByGenreAscending(query.genre, sortField)
                is Sorting.Descending -> localDataSource.getRadiosByGenreDescending(query.genre, sortField)
            }

            is SearchQuery.ByRegion -> when (sorting) {
                is Sorting.Ascending -> localDataSource.getRadiosByRegionAscending(query.region, sortField)
                is Sorting.Descending -> localDataSource.getRadiosByRegionDescending(query.region, sortField)
            }

            SearchQuery.Newest -> when (sorting) {
                is Sorting.Ascending -> localDataSource.getNewestRadiosAscending(sortField)
                is Sorting.Descending -> localDataSource.getNewestRadiosDescending(sortField)
            }

            SearchQuery.Popular -> when (sorting) {
                is Sorting.Ascending -> localDataSource.getPopularRadiosAscending(sortField)
                is Sorting.Descending -> localDataSource.getPopularRadiosDescending(sortField)
            }

            is SearchQuery.ByName -> localDataSource.searchRadios(query.query)
        }
    }

    /**
     * Each fetched radio goes to exactly one of two lists, by isOnline. Online radios are saved
     * before local ones, so a failure in the second save leaves the first already stored. A failed
     * fetch saves nothing and is rethrown by getOrThrow.
     */
    suspend fun updateRadiosFromNetworkDataSource() {
        networkDataSource.fetchRadios().onSuccess {
            val onlineRadios = mutableListOf<Radio>()
            val localRadios = mutableListOf<Radio>()

            it.forEach { radio ->
                if (radio.isOnline) {
                    onlineRadios.add(radio)
                } else {
                    localRadios.add(radio)
                }
            }

            localDataSource.saveOnlineRadios(onlineRadios)
            localDataSource.saveLocalRadios(localRadios)
        }.getOrThrow()
    }

    override fun getRegions(): Flow<Result<List<RadioTag>>> = localDataSource.getRegions()

    override suspend fun toggleFavorite(radioId: Int): Int = localDataSource.toggleFavorite(radioId)

    override fun getRadio(radioId: Int): Flow<Result<Radio>> = localDataSource.getRadio(radioId)


    override fun getGenres(): Flow<Result<List<RadioTag>>> = localDataSource.getGenres()

    override suspend fun setPlaying(isPlayingId: Int): Int = localDataSource.setPlaying(isPlayingId)

    override suspend fun hasRadios(): Boolean {
        return localDataSource.hasRadios()
    }

    /**
     * Network failures propagate to the caller unchanged.
     */
    override suspend fun refreshRadios() {
        updateRadiosFromNetworkDataSource()
    }
}
