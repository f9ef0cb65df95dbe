/*
 * Robolectric tests of radio playback on TvActivity under the television qualifier, with the
 * leanback feature declared. Setup starts a local ApiServer, registers an AudioPlayerService
 * binder and runs BackgroundSyncWork once before any activity starts. Robolectric only records
 * started services and binds, so the tests build the service from the recorded intent and call
 * onServiceConnected on every bound connection themselves.
 */
package com.sollevel.activity

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.sollevel.arch.resetAppStart
import com.sollevel.library_audio_service.AudioPlayerService
import com.sollevel.standin.ApiServer
import com.sollevel.tvradio_gr.R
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
import org.robolectric.annotation.Config
import unnamed.BackgroundSyncWork
import unnamed.RadioInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvActivityRadioTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private val serviceName get() = ComponentName(app, AudioPlayerService::class.java)

    @Before
    fun startOnATelevision() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(serviceName, binder)
        runBlocking { GlobalContext.get().get<BackgroundSyncWork>().invoke() }
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppStart()
    }

    private fun settle() {
        // Fifteen rounds of 100 ms of main looper time with brief real sleeps, letting other
        // threads post back.
        repeat(15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun aPlayingStationShowsTheNowPlayingCardOffItsPlayerAndAVideoScreenStopsIt() {
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.fragmentRadioList).performClick()
        settle()
        activity.findViewById<RecyclerView>(R.id.rvRadios).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Drains the started-service queue and keeps the latest intent; last throws if no service
        // was started.
        val started = generateSequence { shadowOf(app).nextStartedService }.last()
        val binder = Robolectric.buildService(AudioPlayerService::class.java, started).create().get().onBind(started)
        // Delivers the binder to every connection the app bound, acting as the system's connect
        // callback.
        shadowOf(app).boundServiceConnections.forEach { it.onServiceConnected(serviceName, binder) }
        settle()
        val controller = activity.findNavController(R.id.nav_host_fragment)
        val card = activity.findViewById<View>(R.id.cardNowPlaying)
        assertEquals(R.id.fragmentRadioPlayer, controller.currentDestination?.id)
        // The now-playing card is hidden while the radio player itself is shown.
        assertEquals(View.GONE, card.visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(View.VISIBLE, card.visibility)

        // Opening the video player must stop the audio service, drop all bindings and hide the
        // card.
        controller.navigate(R.id.fragmentTvPlayer)
        settle()
        assertNotNull(shadowOf(app).nextStoppedService)
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
        assertEquals(View.GONE, card.visibility)
    }

    @Test
    fun playOnAStationScreenStartsItAndAfterLeavingTheAppStillResumesIt() {
        val controller = Robolectric.buildActivity(TvActivity::class.java).setup()
        val activity = controller.get()
        settle()
        // Goes straight to station 3's player, skipping the list.
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.fragmentRadioPlayer, bundleOf("radioId" to 3))
        settle()
        activity.findViewById<View>(R.id.bRadioPlayerPlay).performClick()
        val started = generateSequence { shadowOf(app).nextStartedService }.last()
        // The start intent must carry the chosen station.
        assertEquals(3, (started.getSerializableExtra("extra_radio_info") as? RadioInfo)?.id)
        val binder = Robolectric.buildService(AudioPlayerService::class.java, started).create().get().onBind(started)
        // Registered as well, so a later bind after returning to the app gets the same binder.
        shadowOf(app).setComponentNameAndServiceForBindService(serviceName, binder)
        shadowOf(app).boundServiceConnections.forEach { it.onServiceConnected(serviceName, binder) }
        settle()
        val player = activity.binding.playerView.player!!
        val play = activity.findViewById<View>(R.id.bRadioPlayerPlay)

        // Paused from the notification while the app is away, then played from the app.
        controller.pause().stop()
        player.pause()
        controller.restart().resume()
        settle()
        play.performClick()
        settle()
        // Play after the outside pause must resume playback rather than leave it paused.
        assertTrue(player.playWhenReady)
    }
}
