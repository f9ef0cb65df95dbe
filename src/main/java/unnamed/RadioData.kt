package unnamed

import com.sollevel.network.model.RadioNetworkModel
import kotlinx.coroutines.flow.Flow

/** A radio station as the screens use it. */
data class RadioEntity(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val icon: String,
    @JvmField val url: String,
    @JvmField val genre: String,
    @JvmField val region: String,
    @JvmField val location: String,
    @JvmField val bitrate: Int,
    @JvmField val favorite: Boolean,
    @JvmField val popular: Boolean,
    @JvmField val enabled: Boolean
) {
    /**
     * toggleFavorite in RadioSelectionViewModel reads this to choose between removing and adding.
     */
    val isFavorite: Boolean get() = favorite

    /** Whether the station is on the air: the API's enabled flag. */
    val isOnline: Boolean get() = enabled
}

typealias Radio = RadioEntity

/** A genre or region with its number of stations. */
typealias RadioTag = GenreCount

/** A result as the data sources hand it on. */
typealias Resource<T> = Result<T>

/** DAO sort direction: the queries sort ascending for 1 and descending for 0. */
enum class SortOrder(val value: Int) { ASC(1), DESC(0) }

/**
 * EMPTY is one shared instance, so a no-data value can only be recognised by identity.
 */
object Fallbacks {
    /** The "no data" value a data source hands to Resource, which makes it emptyResult(). */
    val EMPTY = Any()

    /**
     * T is not used, and every call returns the same EMPTY object whatever type is asked for.
     */
    @Suppress("UNUSED_TYPE_PARAMETER")
    fun <T> empty(): Any = EMPTY
}

/** The radio data source: RadiosLocalDataSource (Room) and RadiosNetworkDataSource (API). */
interface RadioDataSource {
    /**
     * A one-shot suspend read, unlike the observe methods, which keep emitting as data changes.
     */
    suspend fun getAllRadios(): Result<List<RadioEntity>>
    /**
     * The direction is taken from sortOrder.value: ASC is 1, DESC is 0.
     */
    fun observeAllRadiosSortedByName(sortOrder: SortOrder): Flow<Resource<List<RadioEntity>>>
    fun observeAllRadiosSortedByBitrate(sortOrder: SortOrder): Flow<Resource<List<RadioEntity>>>
    fun observeFavoriteRadiosSortedByName(sortOrder: SortOrder): Flow<Resource<List<RadioEntity>>>
    fun observeFavoriteRadiosSortedByBitrate(sortOrder: SortOrder): Flow<Resource<List<RadioEntity>>>
    fun observePopularRadiosSortedByName(sortOrder: SortOrder): Flow<Resource<List<RadioEntity>>>
    fun observePopularRadiosSortedByBitrate(sortOrder: SortOrder): Flow<Resource<List<RadioEntity>>>
    fun observeRadiosByGenreSortedByName(genre: String, sortOrder: SortOrder): Flow<Resource<List<RadioEntity>>>
    fun observeRadiosByGenreSortedByBitrate(genre: String, sortOrder: SortOrder): Flow<Resource<List<RadioEntity>>>
    fun observeRadiosByRegionSortedByName(region: String, sortOrder: SortOrder): Flow<Resource<List<RadioEntity>>>
    fun observeRadiosByRegionSortedByBitrate(region: String, sortOrder: SortOrder): Flow<Resource<List<RadioEntity>>>
    /**
     * Takes no SortOrder, so search results come in whatever order the source gives.
     */
    fun observeRadiosFullTextSearch(query: String): Flow<Resource<List<RadioEntity>>>
    fun observeRadioGenres(): Flow<Resource<List<RadioTag>>>
    fun observeRadioRegions(): Flow<Resource<List<RadioTag>>>
    fun observeRadioById(id: Int): Flow<Resource<RadioEntity>>
    suspend fun getHasFavoriteRadios(): Boolean
    suspend fun addRadioToFavorites(id: Int): Int
    suspend fun removeRadioFromFavorites(id: Int): Int
    suspend fun saveRadios(radios: List<RadioEntity>)
    suspend fun deleteRadios(radios: List<RadioEntity>): Int
}

/** The radio repository: DefaultRadiosRepository. */
interface RadioRepository {
    /**
     * Takes both the filter and the sorting in one call; ObserveRadios passes its arguments
     * straight through to it.
     */
    fun getRadios(query: SearchQuery, sorting: Sorting): Flow<Result<List<Radio>>>
    fun getRegions(): Flow<Result<List<RadioTag>>>
    fun getGenres(): Flow<Result<List<RadioTag>>>
    fun getRadio(radioId: Int): Flow<Result<Radio>>
    suspend fun addToFavorites(radioId: Int): Int
    suspend fun removeFromFavorites(radioId: Int): Int
    /**
     * GetHasFavoriteRadios answers through this method.
     */
    suspend fun hasRadios(): Boolean
    suspend fun refreshRadios()
}

/** Which column a radio list is sorted by. */
enum class SortField { Name, Bitrate }

/** A radio list's sorting: by name, or by popularity (the DAO's bitrate order), in a direction. */
sealed class Sorting(val sortField: SortField, val order: SortOrder) {
    /**
     * The direction is stored twice, as direction here and as order in the base class.
     */
    data class ByName(val direction: SortOrder) : Sorting(SortField.Name, direction)
    /**
     * Popularity sorts by the bitrate column: ByPopularity(DESC) has sortField Bitrate and order
     * DESC, whose value is 0.
     */
    data class ByPopularity(val direction: SortOrder) : Sorting(SortField.Bitrate, direction)
}

typealias RadioSorting = Sorting

/** The radio list's filter. */
sealed class SearchQuery {
    object Default : SearchQuery()
    /**
     * The list's chips treat Newest as the favourites filter (see selectChipForFilter).
     */
    object Newest : SearchQuery()
    object Popular : SearchQuery()
    data class ByRegion(val region: String) : SearchQuery()
    data class ByGenre(val genre: String) : SearchQuery()
    /**
     * Carries the trimmed search text that SearchTextWatcher builds.
     */
    data class ByFullTextSearch(val query: String) : SearchQuery()
}

// CommonUtils' radio mappers, as the data sources call them.

fun toDomainItems(data: List<RadioRecord>): List<RadioEntity> = data.map { toDomainItem(it) }

fun toDomainItem(entity: RadioRecord): RadioEntity = with(entity) {
    // The arguments follow RadioEntity's constructor order, with radioId going to id.
    RadioEntity(radioId, name, icon, url, genre, region, location, bitrate, favorite, popular, enabled)
}

/** Every network item starts out not favourite. */
fun List<RadioNetworkModel>.toDomainList(): List<RadioEntity> = map {
    RadioEntity(it.id, it.name, it.icon, it.url, it.genre, it.region, it.location, it.bitrate, false, it.popular, it.enabled)
}

fun toEntityList(list: List<RadioEntity>): List<RadioRecord> = list.map {
    RadioRecord(it.id, it.name, it.icon, it.url, it.genre, it.region, it.location, it.bitrate, it.favorite, it.popular, it.enabled)
}
