/*
 * Checks the navigation events that MainViewModel and IntroViewModel emit, using the real
 * PreferenceRepository from Koin. awaitAction starts collecting a view model's events, runs the
 * action that triggers navigation, and pumps the main looper until the first event arrives. The
 * test then compares that event's action id. The intro flag links the two view models: finishing
 * the intro stores it, and MainViewModel then routes past the intro.
 */
package com.sollevel.feature_app_intro

import android.os.Looper
import androidx.navigation.NavDirections
import com.sollevel.arch.resetAppStart
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BaseViewModel
import unnamed.IntroViewModel
import unnamed.MainViewModel
import unnamed.PreferenceRepository

@RunWith(RobolectricTestRunner::class)
class IntroRoutingTest {
    /**
     * Resolved on every use, because each test gets a new Koin container.
     */
    private val prefs get() = GlobalContext.get().get<PreferenceRepository>()

    @After
    fun tearDown() = resetAppStart()

    /** Runs [start] and returns the action id of the first navigation the view model asks for. */
    private fun BaseViewModel.awaitAction(start: () -> Unit): Int = runBlocking {
        // UNDISPATCHED starts collecting immediately, so an event that start emits right away is
        // not missed.
        val event = async(start = CoroutineStart.UNDISPATCHED) { events.first() }
        start()
        // Work launched on the main dispatcher runs only when the looper is idled. If no event
        // arrives within 5 seconds, withTimeout throws and the test fails.
        withTimeout(5000) {
            while (!event.isCompleted) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(10)
            }
        }
        (event.await() as NavDirections).actionId
    }

    @Test
    fun firstStartShowsTheIntroAndFinishingItSkipsItNextTime() {
        val first = MainViewModel(prefs)
        // On first start with false, the intro has not been shown, so routing goes to the intro.
        assertEquals(R.id.action_mainTo_Intro, first.awaitAction { first.start(false) })

        val intro = IntroViewModel(prefs)
        assertEquals(R.id.action_introTo_TvOverview, intro.awaitAction { intro.finishIntro() })
        // Finishing the intro stores the flag that the next start reads.
        assertTrue(runBlocking { prefs.appIntroShown.first() })

        val second = MainViewModel(prefs)
        assertEquals(R.id.action_mainTo_TvOverview, second.awaitAction { second.start(false) })
    }

    @Test
    fun aTvDeviceSkipsTheIntro() {
        val main = MainViewModel(prefs)
        // Passing true routes straight to the overview even though the intro flag was never
        // stored.
        assertEquals(R.id.action_mainTo_TvOverview, main.awaitAction { main.start(true) })
    }
}
