/*
 * Serves radio lists, regions, genres and single radios as flows read from the local data source,
 * and refreshes that local store from the network source. getRadios turns a search query and a
 * sorting into exactly one local observe call. refreshRadios fetches every radio from the network
 * and splits them by their online flag into local saves and deletes. The network source is read
 * only during a refresh, and every read path goes to the local source.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class DefaultRadiosRepository(
    private val localDataSource: RadioDataSource,
    private val networkDataSource: RadioDataSource,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RadioRepository {

    override fun getRadios(query: SearchQuery, sorting: Sorting): Flow<Result<List<Radio>>> {
        // Any sort field other than Name falls through to the bitrate variant of each query.
        val byName = sorting.sortField == SortField.Name
        val order = sorting.order

        // Each query picks the name or bitrate source from the sorting's field, and passes its
        // direction on; the full-text search ignores sorting entirely.
        return when (query) {
            SearchQuery.Default -> if (byName) localDataSource.observeAllRadiosSortedByName(order)
                else localDataSource.observeAllRadiosSortedByBitrate(order)

            // The radio list shows this filter as its favourites chip.
            SearchQuery.Newest -> if (byName) localDataSource.observeFavoriteRadiosSortedByName(order)
                else localDataSource.observeFavoriteRadiosSortedByBitrate(order)

            is SearchQuery.ByGenre -> if (byName) localDataSource.observeRadiosByGenreSortedByName(query.genre, order)
                else localDataSource.observeRadiosByGenreSortedByBitrate(query.genre, order)

            is SearchQuery.ByRegion -> if (byName) localDataSource.observeRadiosByRegionSortedByName(query.region, order)
                else localDataSource.observeRadiosByRegionSortedByBitrate(query.region, order)

            SearchQuery.Popular -> if (byName) localDataSource.observePopularRadiosSortedByName(order)
                else localDataSource.observePopularRadiosSortedByBitrate(order)

            is SearchQuery.ByFullTextSearch -> localDataSource.observeRadiosFullTextSearch(query.query)
        }
    }

    suspend fun updateRadiosFromNetworkDataSource() {
        // A failed network result skips both the save and the delete, and getOrThrow below
        // rethrows it, so refreshRadios callers see the failure.
        networkDataSource.getAllRadios().onSuccess {
            val onlineRadios = mutableListOf<Radio>()
            val localRadios = mutableListOf<Radio>()

            // Radios are split by isOnline. For example, if three radios are fetched and two are
            // online, those two are saved and the third is deleted from the local source.
            it.forEach { radio ->
                if (radio.isOnline) {
                    onlineRadios.add(radio)
                } else {
                    localRadios.add(radio)
                }
            }

            localDataSource.saveRadios(onlineRadios)
            localDataSource.deleteRadios(localRadios)
        }.getOrThrow()
    }

    override fun getRegions(): Flow<Result<List<RadioTag>>> = localDataSource.observeRadioRegions()

    override suspend fun addToFavorites(radioId: Int): Int = localDataSource.addRadioToFavorites(radioId)

    override suspend fun removeFromFavorites(radioId: Int): Int = localDataSource.removeRadioFromFavorites(radioId)

    override fun getRadio(radioId: Int): Flow<Result<Radio>> = localDataSource.observeRadioById(radioId)


    override fun getGenres(): Flow<Result<List<RadioTag>>> = localDataSource.observeRadioGenres()

    /**
     * The answer comes from the local favourite-radios check, not from any count of all radios.
     */
    override suspend fun hasRadios(): Boolean {
        return localDataSource.getHasFavoriteRadios()
    }

    override suspend fun refreshRadios() {
        updateRadiosFromNetworkDataSource()
    }
}
