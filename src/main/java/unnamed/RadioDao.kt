package unnamed

/**
 * Data Access Object for radio streams
 */
public interface RadioDao {

    public suspend fun hasStreams(): Boolean

    public fun observeCategories(): Flow<List<Category>>

    public fun observeFavoriteCategories(): Flow<List<Category>>

    public fun getStreamById(streamId: Int): Flow<RadioStream>

    /**
     * Inserts each stream, updating the ones whose insert was rejected
     */
    public suspend fun saveStreams(streams: List<RadioStream>) {
        // Each stream is written on its own, so a failure partway leaves the earlier streams
        // saved.
        streams.forEach { stream ->
            val id = insertStream(stream)
            // A result of -1 marks a rejected insert; the existing row is then overwritten field
            // by field by its id.
            if (id == -1L) {
                // Update existing stream
                updateStream(
                    stream.id, stream.name, stream.title, stream.url, stream.logoUrl, stream.description,
                    stream.country, stream.categoryId, stream.isVisible, stream.isCustom
                )
            }
        }
    }

    public fun getStreamsByName(name: String): Flow<List<RadioStream>>

    /**
     * Deletes each stream and returns the summed number of deleted rows
     */
    public suspend fun deleteStreams(streams: List<RadioStream>): Int {
        // Sum of the rows removed: deleting 3 streams, one of them absent, returns 2; an empty
        // list returns 0.
        var count = 0
        streams.forEach { stream ->
            count += deleteStream(stream.id)
        }
        return count
    }

    public fun getStreamsByCategory(categoryId: Int): Flow<List<RadioStream>>

    public suspend fun setFavorite(streamId: Int, isFavorite: Boolean): Int

    public fun getFavoriteStreams(categoryId: Int): Flow<List<RadioStream>>

    public fun getHiddenStreams(categoryId: Int): Flow<List<RadioStream>>

    public suspend fun insertStream(stream: RadioStream): Long

    public fun searchStreams(query: String, categoryId: Int): Flow<List<RadioStream>>

    public fun searchFavoriteStreams(query: String, categoryId: Int): Flow<List<RadioStream>>

    public fun getActiveStreams(categoryId: Int): Flow<List<RadioStream>>

    public fun searchHiddenStreams(query: String, categoryId: Int): Flow<List<RadioStream>>

    public suspend fun deleteStream(streamId: Int): Int

    public fun getRecentStreams(categoryId: Int): Flow<List<RadioStream>>

    public fun searchActiveStreams(query: String, categoryId: Int): Flow<List<RadioStream>>

    public fun getCustomStreams(categoryId: Int): Flow<List<RadioStream>>

    public suspend fun updateStream(
        streamId: Int,
        name: String,
        title: String,
        url: String,
        logoUrl: String,
        description: String,
        country: String,
        categoryId: Int,
        isVisible: Boolean,
        isCustom: Boolean
    ): Int
}
