/*
 * Converts channels between the network model, the tv_channels row and TvChannel2, and turns the
 * network EPG into categories of programs with computed end times. Also declares the channel and
 * EPG data source contracts, together with the filter and sort types that channel lists pass to
 * them.
 */
package unnamed

import com.sollevel.network.model.EpgCategoryNetworkModel
import com.sollevel.network.model.TvChannelNetworkModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/** A channel as the data sources hand it on. */
typealias ChannelState = TvChannel2

/** A genre of channels with its number of channels. */
typealias TvChannelEntry = GenreCount

/** The TV channel data source: TvChannelsLocalDataSource (Room) and TvChannelsNetworkDataSource (API). */
interface TvChannelDataSource {
    suspend fun getAllTvChannels(): Result<List<TvChannel2>>
    fun observeAllTvChannelsSortedByName(sortOrder: SortOrder): Flow<Result<List<TvChannel2>>>
    fun observeFavoriteTvChannelsSortedByName(sortOrder: SortOrder): Flow<Result<List<TvChannel2>>>
    fun observeTvChannelsByGenreSortedByName(genre: String, sortOrder: SortOrder): Flow<Result<List<TvChannel2>>>
    fun observeTvChannelById(id: Int): Flow<Result<TvChannel2>>
    fun observeTvChannelEPgById(id: Int): Flow<Result<TvChannel2>>
    fun observeTvChannelGenres(): Flow<Result<List<RadioTag>>>
    suspend fun getHasFavoriteTvChannels(): Boolean
    suspend fun addTvChannelToFavorites(id: Int): Int
    suspend fun removeTvChannelFromFavorites(id: Int): Int
    suspend fun saveTvChannels(tvChannels: List<TvChannel2>)
    suspend fun deleteTvChannels(tvChannels: List<TvChannel2>): Int
}

/** Which channels a channel list shows. */
sealed class ChannelFilter {
    object All : ChannelFilter()
    object Favorites : ChannelFilter()
    data class Category(val categoryId: String) : ChannelFilter()
}

typealias TvChannelFilter = ChannelFilter

/** A channel list's sort direction, by name. */
data class ChannelQuery(val value: SortOrder)

typealias SortOrderSpec = ChannelQuery

// Channel mappers: the network model and the tv_channels row to the channel, and back.

fun List<TvChannelNetworkModel>.toTvChannels(): List<TvChannel2> = map {
    // A missing epgId becomes 0 and missing links become empty text. favorite is always false
    // here, and insertAll's update path leaves the stored flag unchanged.
    TvChannel2(it.id, it.epgId ?: 0, it.name, it.icon, it.streams, it.genre, it.websiteUrl ?: "", it.youtubeUrl ?: "", it.enabled, false)
}

/**
 * Both toTvChannels overloads erase to the same JVM signature, so this one needs its own JVM name.
 */
@JvmName("rowsToTvChannels")
fun List<TvChannel>.toTvChannels(): List<TvChannel2> = map { it.toTvChannel() }

fun TvChannel.toTvChannel(): TvChannel2 =
    TvChannel2(channelId, epgId, name, icon, streams.split(STREAM_SEPARATOR).filter { it.isNotEmpty() }, genre, website, youtube, enabled, favorite)

fun List<TvChannel2>.toTvChannelEntities(): List<TvChannel> = map {
    // The join undoes the split, but an empty stream in the list is dropped when read back.
    TvChannel(it.id, it.epgId, it.name, it.icon, it.streams.joinToString(STREAM_SEPARATOR), it.genre, it.websiteUrl, it.youtubeUrl, it.enabled, it.isFavorite)
}

fun List<GenreCount>.toTvChannelGenres(): List<RadioTag> = toList()

/** The streams column holds the channel's streams one a line. */
private const val STREAM_SEPARATOR = "\n"

/** An EPG category (a group of channels) with its channels' shows. */
data class EpgCategory(val name: String?, val iconUrl: String?, val shows: List<EpgShow>)

/** One channel's programme of the day. */
data class EpgShow(val channelId: Int, val name: String?, val icon: String?, val programs: List<EpgProgram>) {
    /** The program on the air now, if any. */
    fun currentProgram(now: Long = System.currentTimeMillis()): EpgProgram? =
        programs.firstOrNull { it.start <= now && now < it.end }
}

/** One broadcast; it ends when the channel's next one starts (the last at the end of its day). */
data class EpgProgram(val id: String, val title: String, val description: String, val start: Long, val end: Long) {
    /**
     * This is the id built in toEpgCategory, so it combines the channel id and the start time in
     * milliseconds.
     */
    val showId: String get() = id

    /** The show's start and end, as "HH:mm - HH:mm". */
    fun getTimeText(): String {
        // Uses the default locale and time zone; a program from 09:05 to 10:30 reads "09:05 -
        // 10:30".
        val format = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
        return format.format(java.util.Date(start)) + " - " + format.format(java.util.Date(end))
    }
}

typealias EpgRecord = EpgCategory
typealias EpgEntry = EpgShow
typealias EpgShowEntry = EpgShow
typealias ShowDetails = EpgProgram

/** The EPG source: EpgInMemoryDataSource (the store) and EpgNetworkDataSource (API). */
interface EpgDataSource {
    suspend fun getAllEpg(): Result<List<EpgCategory>>
    suspend fun saveEpgCategories(newCategories: List<EpgCategory>)
    fun observeAllEpg(): Flow<Result<List<EpgCategory>>>
    fun observeEpgByCategory(category: String?): Flow<Result<List<EpgShow>>>
    fun observeEpgForChannel(channelId: Int): Flow<Result<EpgShow>>
    fun observeEpgShowById(channelId: Int, showId: String): Flow<Result<EpgProgram>>
    suspend fun getCurrentShowForChannel(channelId: Int): Result<EpgProgram>
}

/** The EPG's "when" times. */
const val EPG_TIME_FORMAT = "yyyy-MM-dd HH:mm"

fun EpgCategoryNetworkModel.toEpgCategory(): EpgCategory {
    // Locale.US keeps the digits parseable whatever the device locale. A new formatter per call
    // avoids sharing a SimpleDateFormat, which is not thread-safe.
    val format = SimpleDateFormat(EPG_TIME_FORMAT, Locale.US)
    return EpgCategory(name, iconUrl, channels.map { channel ->
        val starts = channel.shows.map { format.parse(it.timestamp.orEmpty())?.time ?: 0L }
        // Starts are parsed up front so that each program can end at the next one's start; this
        // assumes the shows arrive in time order.
        EpgShow(channel.id ?: 0, channel.name, channel.icon, channel.shows.mapIndexed { i, show ->
            val end = starts.getOrNull(i + 1) ?: endOfDay(starts[i])
            EpgProgram("${channel.id}-${starts[i]}", show.title.orEmpty(), show.description.orEmpty(), starts[i], end)
        })
    })
}

/**
 * Returns the midnight after time's day in the default time zone, the same zone the parser uses; a
 * show starting at 23:15 ends 45 minutes later.
 */
private fun endOfDay(time: Long): Long = Calendar.getInstance().run {
    timeInMillis = time
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    add(Calendar.DAY_OF_MONTH, 1)
    timeInMillis
}
