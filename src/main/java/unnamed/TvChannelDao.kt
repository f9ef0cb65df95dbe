/*
 * Room queries and writes for tv_channels. Two default methods loop over single-row calls:
 * insertAll inserts or updates each channel, and deleteAll adds up the deletions.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for TV channels. nameSort is 1 for names ascending and 0 for descending.
 */
interface TvChannelDao {

    suspend fun hasFavorites(): Boolean

    /**
     * The single-channel flows hold null when no row matches.
     */
    fun getChannelById(channelId: Int): Flow<TvChannel?>

    fun getGenreCounts(): Flow<List<GenreCount>>

    /**
     * Inserts each channel, updating the ones whose insert was rejected; favorite is kept
     */
    suspend fun insertAll(channels: List<TvChannel>) {
        channels.forEach { channel ->
            if (insertChannel(channel) == -1L) {
                // This runs when insertChannel returned -1, which is taken as a rejected insert.
                // The existing row then gets every column overwritten except favorite.
                updateChannel(
                    channel.channelId, channel.epgId, channel.name, channel.icon, channel.streams,
                    channel.genre, channel.website, channel.youtube, channel.enabled
                )
            }
        }
    }

    fun getChannelByEpgId(epgId: Int): Flow<TvChannel?>

    /**
     * Deletes each channel and returns the summed number of deleted rows
     */
    suspend fun deleteAll(channels: List<TvChannel>): Int {
        // For example, deleting three channels of which only two exist returns 2.
        var count = 0
        channels.forEach { channel ->
            count += deleteChannel(channel.channelId)
        }
        return count
    }

    suspend fun updateChannel(
        channelId: Int,
        epgId: Int,
        name: String,
        icon: String,
        streams: String,
        genre: String,
        website: String,
        youtube: String,
        enabled: Boolean
    ): Int

    /**
     * Only this call changes favorite, since insertAll's update path leaves that column out.
     */
    suspend fun setFavorite(channelId: Int, favorite: Boolean): Int

    suspend fun deleteChannel(channelId: Int): Int

    fun getFavorites(nameSort: Int): Flow<List<TvChannel>>

    suspend fun insertChannel(channel: TvChannel): Long

    fun getAllChannels(nameSort: Int): Flow<List<TvChannel>>

    fun getChannelsByGenre(genre: String, nameSort: Int): Flow<List<TvChannel>>
}
