/*
 * Declares data access for radio records: queries return Flows, and writes are suspend functions
 * that return counts or row ids. Its two default methods build on the abstract ones, saveStreams
 * on insertStream and updateStream, and deleteStreams on countStreams. Both handle one record at a
 * time in list order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for radio streams
 */
public interface RadioDao {

    public suspend fun isEmpty(): Boolean

    public fun getCategories(): Flow<List<GenreCount>>

    public fun observeCategories(): Flow<List<GenreCount>>

    public fun getStreamById(radioId: Int): Flow<RadioRecord?>

    /**
     * Inserts each stream, updating the ones whose insert was rejected
     */
    public suspend fun saveStreams(data: List<RadioRecord>) {
        data.forEach { stream ->
            val id = insertStream(stream)
            // An insert id of -1 means the row was not inserted. The same record's fields are then
            // written with updateStream, keyed by radioId.
            if (id == -1L) {
                // Update existing stream
                updateStream(
                    stream.radioId, stream.name, stream.icon, stream.url, stream.genre,
                    stream.region, stream.location, stream.bitrate, stream.popular, stream.enabled
                )
            }
        }
    }

    public fun getStreamsByName(query: String): Flow<List<RadioRecord>>

    /**
     * Deletes each stream and returns the summed number of deleted rows
     */
    public suspend fun deleteStreams(radioList: List<RadioRecord>): Int {
        // Sums countStreams over each record's radioId in turn; an empty list returns 0.
        var count = 0
        radioList.forEach { stream ->
            count += countStreams(stream.radioId)
        }
        return count
    }

    public fun getStreamsByCategory(sortOrder: Int): Flow<List<RadioRecord>>

    public suspend fun setFavorite(radioId: Int, favorite: Boolean): Int

    public fun getFavoriteStreams(sortOrder: Int): Flow<List<RadioRecord>>

    public fun getHiddenStreams(sortOrder: Int): Flow<List<RadioRecord>>

    /**
     * Returns a row id; saveStreams treats -1 as a rejected insert.
     */
    public suspend fun insertStream(station: RadioRecord): Long

    public fun searchStreams(genre: String, sortOrder: Int): Flow<List<RadioRecord>>

    public fun getActiveStreams(sortOrder: Int): Flow<List<RadioRecord>>

    public fun getSortedStreams(sortOrder: Int): Flow<List<RadioRecord>>

    public fun findStreamByName(region: String, sortOrder: Int): Flow<List<RadioRecord>>

    public fun getStreamsByTitle(genre: String, sortOrder: Int): Flow<List<RadioRecord>>

    public fun getStreamsByNameAndCategory(region: String, sortOrder: Int): Flow<List<RadioRecord>>

    /**
     * deleteStreams adds this result once per record.
     */
    public suspend fun countStreams(id: Int): Int

    public fun getRecentStreams(sortOrder: Int): Flow<List<RadioRecord>>

    public suspend fun updateStream(
        radioId: Int,
        name: String,
        icon: String,
        url: String,
        genre: String,
        region: String,
        location: String,
        bitrate: Int,
        popular: Boolean,
        enabled: Boolean
    ): Int
}
