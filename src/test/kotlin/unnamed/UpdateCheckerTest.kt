/*
 * Checks that UpdateChecker, made by Koin for an activity, reads the latest version from
 * FirebaseRemoteConfig defaults. It then shows its reminder dialog and records the shown flag, the
 * version code and the reminder time in its values.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sollevel.arch.resetAppStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import androidx.appcompat.app.AppCompatActivity

@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    @After
    fun tearDown() = resetAppStart()

    @Test
    fun reminderIsShownAndRecordedForTheRemoteVersion() {
        val koin = GlobalContext.get()
        // The AppCompat theme is set before setup runs onCreate, because AppCompatActivity
        // requires one.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val checker = koin.get<UpdateChecker> { parametersOf(activity) }
        // Defaults are set before getConfig, and the value 42 comes back from them.
        koin.get<FirebaseRemoteConfig>().setDefaultsAsync(mapOf(UpdateConfig.KEY_LATEST_VERSION to 42))
        val config = checker.getConfig()
        assertEquals(42, config.latestVersion)

        checker.showUpdateReminder(config.latestVersion)

        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing)
        assertEquals(true, Values.require(config.values.displayNewVersionMsg))
        assertEquals(42, Values.require(config.values.versionCode))
        // The stored reminder time must be within 60 000 ms of now.
        assertTrue(System.currentTimeMillis() - runBlocking { config.values.reminderTimestampMs.first() } < 60_000)
    }
}
