/*
 * Date arithmetic on the default time zone's calendar, used to find the programme day, which
 * starts at 06:00 instead of midnight.
 */
package unnamed

import java.util.Calendar
import java.util.Date

/** Hours before this one still belong to the previous day's programme. */
private const val DAY_START_HOUR = 6

fun currentDate(): Date = Date()

/** Moves this date by [days] days, in place. */
fun Date.addDays(days: Int) {
    // Calendar carries over months and years, so 31 January plus one day becomes 1 February.
    time = Calendar.getInstance().apply {
        time = this@addDays
        add(Calendar.DAY_OF_MONTH, days)
    }.timeInMillis
}

fun hourOfDay(date: Date): Int =
    Calendar.getInstance().apply { time = date }.get(Calendar.HOUR_OF_DAY)

/** The date of the programme day running now: before 06:00 that is yesterday. */
val baseDate: Date
    get() = currentDate().apply { if (hourOfDay(this) < DAY_START_HOUR) addDays(-1) }

/** The programme day running now, as the guide's day pages count from it. */
object DateHelper {
    /**
     * Keeps the time of day: at 02:00 on the 5th it returns the 4th at 02:00.
     */
    fun now(): Date = baseDate
}

fun Date.addToDate(days: Int) = addDays(days)
