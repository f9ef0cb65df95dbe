/*
 * Checks that AnalyticsLogger passes events and screen views to Firebase Analytics, read back as
 * messages logged under the FirebaseAnalytics tag.
 */
package unnamed

import com.sollevel.arch.resetAppStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {
    @After
    fun tearDown() = resetAppStart()

    @Test
    fun eventReachesAnalyticsWithItsParameter() {
        GlobalContext.get().get<AnalyticsLogger>().logEventBundle(EventParams("app_actions", "action_type", "radio_play_player"))
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(logged.toString(), "event app_actions {action_type=radio_play_player}" in logged)
    }

    @Test
    fun screenViewReachesAnalyticsWithTheScreenId() {
        // The screen id 6 is expected as screen_name and the null argument as screen_class=null.
        GlobalContext.get().get<AnalyticsLogger>().logScreenView(6, null)
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(logged.toString(), "event screen_view {screen_class=null, screen_name=6}" in logged)
    }
}
