/*
 * Wraps an optional time slot with start and end values; timeSlot may return null.
 */
package unnamed

/** An entry of a schedule: its time slot, from start to end. */
class ScheduleEntry(private val slot: TimeSlot?) {
    fun timeSlot() = slot

    class TimeSlot(val start: Long, val end: Long)
}
