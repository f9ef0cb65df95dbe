/*
 * Models one show of the player's EPG list and turns a channel's EpgShow into the list for one
 * programme day; TvShowCallback carries clicks on those shows.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One show of a channel's programme as the player's EPG list shows it: [id] is the channel's EPG
 * id, [showId] the program's id, [label] its start time.
 */
data class TvShow(
    @JvmField val id: Int,
    @JvmField val showId: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val label: String,
    @JvmField val start: Long,
    @JvmField val end: Long,
) {
    /**
     * The window is half-open: a show whose end equals now is no longer airing, while one whose
     * start equals now is.
     */
    fun isAiringNow(): Boolean = System.currentTimeMillis().let { start <= it && it < end }
}

/** A click on a show of the list: the channel's EPG id and the show. */
interface TvShowCallback {
    fun onTvShowSelected(position: Int, tvShow: TvShow)
}

/** The shows of the programme day [date] falls in (06:00 to 06:00 the next day). */
fun EpgShow.programsFor(date: Date): List<TvShow> {
    val dayStart = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 6); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    val dayEnd = (dayStart.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
    // Only the start decides. With a date at 14:30, the window runs from 06:00 that day to 06:00
    // the next, so a show starting at 05:59 the next morning is kept, and one starting at 05:30
    // that morning and running past 06:00 is not.
    return programs.filter { it.start >= dayStart.timeInMillis && it.start < dayEnd }.map {
        TvShow(channelId, it.id, it.title, it.description, format.format(Date(it.start)), it.start, it.end)
    }
}
