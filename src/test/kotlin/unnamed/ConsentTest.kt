/*
 * Drives the consent flow through ConsentManager and the consent SDK's ConsentInformation on a
 * Robolectric activity. It checks when a consent form dialog appears and which status an answer
 * stores.
 */
package unnamed

import android.content.DialogInterface
import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.sollevel.arch.resetAppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    @After
    fun tearDown() = resetAppStart()

    @Test
    fun consentIsAskedUntilAnsweredAndAgainAfterAReset() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val manager = GlobalContext.get().get<ConsentManager> { parametersOf(activity) }
        val info = ConsentInformation.getInstance(activity)
        // Each call asks for a consent update with the app's publisher id, reporting to a
        // ConsentUpdateListener that wraps the manager.
        val request = { info.requestConsentInfoUpdate(arrayOf(activity.getString(com.sollevel.tvradio_gr.R.string.publisher_id)), ConsentUpdateListener(manager)) }

        request()
        val form = ShadowAlertDialog.getLatestAlertDialog()
        // The negative button is expected to store NON_PERSONALIZED once the main looper runs.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConsentStatus.NON_PERSONALIZED, info.consentStatus)

        request()
        // Once consent is answered, a request opens no new dialog, so the latest one is still the
        // first form.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog())

        info.j()
        request()
        // This request must open a fresh dialog, and the status must read UNKNOWN.
        assertNotSame(form, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(ConsentStatus.UNKNOWN, info.consentStatus)
    }
}
