/*
 * Exercises the app menu of a running BottomBarActivity by finding rows by their visible text and
 * clicking them, as a user would. Setup works like the other activity tests: a local ApiServer, a
 * bound AudioPlayerService and a stored intro flag, then a click on the menu tab. tap and pick
 * each settle the looper afterwards. Results are checked through stored preferences, AppCompat's
 * night mode, the texts now shown, and the intents the app started, read in order from
 * Robolectric's started-activity queue. Because theme and language are process-wide, tearDown puts
 * them back.
 */
package com.sollevel.feature_app_menu

import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.sollevel.activity.BottomBarActivity
import com.sollevel.arch.resetAppStart
import com.sollevel.library_audio_service.AudioPlayerService
import com.sollevel.standin.ApiServer
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.PreferenceRepository
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is created, so tearDown can restore it after the language
     * switch.
     */
    private val locale = Locale.getDefault()
    private lateinit var server: ApiServer
    private lateinit var controller: ActivityController<BottomBarActivity>

    @Before
    fun openTheMenu() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
        runBlocking { GlobalContext.get().get<PreferenceRepository>().setAppIntroShown() }
        controller = Robolectric.buildActivity(BottomBarActivity::class.java).setup()
        settle()
        // Opens the menu tab from the bottom bar.
        controller.get().findViewById<View>(R.id.fragmentMenu).performClick()
        settle()
    }

    @After
    fun tearDown() {
        server.stop()
        // Night mode and the default locale are static, so a leftover change would affect later
        // tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Locale.setDefault(locale)
        resetAppStart()
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Walks the view tree depth first, lazily, starting with the given view.
     */
    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    /**
     * isShown excludes texts inside hidden views, so only what is on screen counts.
     */
    private fun shown(text: String): Boolean =
        views(controller.get().window.decorView).any { it is TextView && it.isShown && it.text.toString() == text }

    /** Clicks the row that shows [text]. */
    private fun tap(text: String) {
        // first throws if no shown text matches. The loop then climbs from the text to the nearest
        // clickable ancestor, which is the row that handles the click.
        var view: View? = views(controller.get().window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    private fun pick(index: Int) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicks the dialog's list item at that position, which is how the choice dialogs report a
        // pick.
        list.performItemClick(null, index, index.toLong())
        settle()
    }

    private fun nextIntent(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Chooser intents carry the real intent in EXTRA_INTENT.
     */
    private fun Intent.chosen(): Intent = getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun themeChoiceIsStoredAndApplied() {
        // The theme row shows the current choice, which starts at following the system.
        assertTrue(shown("Follow system"))
        tap("App theme")
        // Index 2 in the theme dialog selects dark mode, as the assertions below check.
        pick(2)

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, runBlocking { GlobalContext.get().get<PreferenceRepository>().nightMode.first() })
        // The choice is both stored in preferences and applied to AppCompat.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val night = controller.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // The activity's own configuration must now report night mode, so the theme really was
        // applied.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night)
        assertTrue(shown("Dark"))
    }

    @Test
    fun languageSwitchShowsTheMenuInGreek() {
        tap("App language")
        // Index 1 in the language dialog is Greek.
        pick(1)

        // The menu is shown again with its title and the language name in Greek.
        assertTrue(shown("Γλώσσα εφαρμογής"))
        assertTrue(shown("Ελληνικά"))
    }

    @Test
    fun aboutRowsFireTheirIntents() {
        tap("Rate the app")
        // The rate row opens the store listing through a market URI.
        assertEquals("market://details?id=${app.packageName}", nextIntent().dataString)

        tap("Share the app")
        assertEquals("http://play.google.com/store/apps/details?id=${app.packageName}", nextIntent().chosen().getStringExtra(Intent.EXTRA_TEXT))

        tap("Report a bug")
        assertEquals("Bug report", nextIntent().chosen().getStringExtra(Intent.EXTRA_SUBJECT))

        tap("Privacy policy")
        assertEquals(app.getString(R.string.url_privacy_policy), nextIntent().dataString)

        tap("Version 1.0")
        // The version row opens a dialog instead of an intent.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)

        tap("Replay the intro")
        // Replaying the intro shows its welcome page.
        assertTrue(shown("Welcome"))
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeRowsFireTheirIntents() {
        // The land qualifier selects the landscape layouts, where tap can find these rows shown.
        tap("Request a radio station")
        assertEquals(app.getString(R.string.url_form_new_radio_request), nextIntent().dataString)

        tap("Request a TV channel")
        assertEquals(app.getString(R.string.url_form_new_channel_request), nextIntent().dataString)

        tap("Suggest an idea")
        assertEquals("Suggestion", nextIntent().chosen().getStringExtra(Intent.EXTRA_SUBJECT))

        tap("Notifications")
        val settings = nextIntent()
        // The notifications row opens the system's notification settings for this package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        tap("Ad consent")
        // The ad consent row opens a dialog.
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
