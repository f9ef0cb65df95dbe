/*
 * Robolectric tests of BottomBarActivity's first start, bottom navigation, back handling and
 * mandatory update prompt. Before each test, a local ApiServer starts, tvradio.api.url points at
 * it, and an AudioPlayerService binder is registered so the activity's bindService connects.
 * Afterwards the server stops and resetAppStart runs. Tests wait with settle rather than single
 * looper idles.
 */
package com.sollevel.activity

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sollevel.arch.resetAppStart
import com.sollevel.library_audio_service.AudioPlayerService
import com.sollevel.standin.ApiServer
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.UpdateConfig
import unnamed.PreferenceRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BottomBarActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var server: ApiServer

    @Before
    fun bindServiceAndStartApi() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
        // A service built and created by Robolectric yields a real binder to hand to bind calls.
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppStart()
    }

    private fun start() = Robolectric.buildActivity(BottomBarActivity::class.java).setup().get()

    private fun settle() {
        // Twenty rounds of 100 ms of main looper time, 2 s in all, with short real sleeps between
        // so work on other threads can post its results back.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The current navigation destination id, null before the graph is set.
     */
    private val BottomBarActivity.destination get() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun firstStartShowsTheIntroAndSkippingItOpensTheOverview() {
        val activity = start()
        settle()
        assertEquals(R.id.fragmentIntro, activity.destination)

        activity.findViewById<View>(R.id.bSkip).performClick()
        settle()
        // Skipping must persist that the intro was shown.
        assertTrue(runBlocking { GlobalContext.get().get<PreferenceRepository>().appIntroShown.first() })
        assertEquals(R.id.nav_graph_tv_overview, activity.destination)
    }

    @Test
    fun aSecondStartSkipsTheIntroAndTheBottomBarSwitchesScreens() {
        // Marked before start so the activity opens on the overview.
        runBlocking { GlobalContext.get().get<PreferenceRepository>().setAppIntroShown() }
        val activity = start()
        settle()
        assertEquals(R.id.nav_graph_tv_overview, activity.destination)

        // The list ends on the overview, so the banner check below runs on a top-level screen.
        for (item in listOf(R.id.fragmentRadioList, R.id.fragmentEpg, R.id.fragmentMenu, R.id.nav_graph_tv_overview)) {
            activity.findViewById<View>(item).performClick()
            settle()
            assertEquals(item, activity.destination)
            assertEquals(item, activity.binding.bottomNavigationView.selectedItemId)
            // Every item, selected or not, shows its title.
            for (other in listOf(R.id.fragmentRadioList, R.id.fragmentEpg, R.id.fragmentMenu, R.id.nav_graph_tv_overview)) {
                val labels = activity.findViewById<View>(other).allViews.filterIsInstance<TextView>()
                assertTrue(labels.any { it.isShown && it.text.isNotEmpty() })
            }
        }
        // The banner shows on the top-level screens.
        assertEquals(View.VISIBLE, activity.binding.adContainer.getChildAt(0).visibility)
    }

    @Test
    fun backOnTheFirstIntroPageClosesTheApp() {
        val activity = start()
        settle()
        // The banner stays hidden on the intro.
        assertEquals(View.GONE, activity.binding.adContainer.getChildAt(0).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMandatoryUpdateAsksWithoutCancelAndCloseEndsTheApp() {
        // Defaults are set before start so the update check reads a mandatory version 42.
        GlobalContext.get().get<FirebaseRemoteConfig>().setDefaultsAsync(
            mapOf(UpdateConfig.KEY_LATEST_VERSION to 42, UpdateConfig.KEY_MANDATORY_UPDATE to true)
        )
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // A mandatory update must not be dismissable by back or an outside touch.
        assertFalse(shadowOf(dialog).isCancelable)
        // The neutral button is the Close that ends the app.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }
}
