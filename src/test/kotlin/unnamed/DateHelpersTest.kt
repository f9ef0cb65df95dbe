/*
 * Checks that addDays shifts a Date in place and keeps 23:30 across month and year ends.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar

class DateHelpersTest {

    @Test
    fun addDaysCrossesMonthAndYearInPlace() {
        val date = GregorianCalendar(2025, Calendar.DECEMBER, 31, 23, 30).time
        date.addDays(1)
        assertEquals(GregorianCalendar(2026, Calendar.JANUARY, 1, 23, 30).time, date)
        // Going back 60 days from 1 January takes 31 days to reach 1 December and 29 more to reach
        // 2 November.
        date.addDays(-60)
        assertEquals(GregorianCalendar(2025, Calendar.NOVEMBER, 2, 23, 30).time, date)
        assertEquals(23, hourOfDay(date))
    }
}
