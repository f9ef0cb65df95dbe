/*
 * Robolectric tests of radio playback: tapping a station in the radio list, the service start and
 * binding that follow, the player screen and the mini player card. Robolectric records service
 * starts without running them. playFirstStation therefore creates AudioPlayerService with the
 * recorded start intent, registers its binder and tells every recorded connection it is connected.
 * Tests then check the intent's RadioInfo, the destination and the card's visibility. They also
 * check the service stop and unbind, the player's state after the activity leaves and returns, and
 * the station's stored favourite flag.
 */
package com.sollevel.feature_radio_player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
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
import unnamed.BackgroundSyncWork
import unnamed.ObserveRadioById
import unnamed.PreferenceRepository
import unnamed.RadioInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RadioPlaybackTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    private lateinit var server: ApiServer
    /**
     * A getter that builds a new ComponentName on each access; the instances are equal by value.
     */
    private val serviceName get() = ComponentName(app, AudioPlayerService::class.java)

    @Before
    fun startServer() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
        // This binder answers bindService calls made before any station is tapped.
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(serviceName, binder)
        runBlocking {
            koin.get<PreferenceRepository>().setAppIntroShown()
            koin.get<BackgroundSyncWork>().invoke()
        }
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppStart()
    }

    private fun settle() {
        repeat(15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private val BottomBarActivity.destination get() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * Set by playFirstStation and kept so a test can drive the activity's lifecycle later.
     */
    private lateinit var controller: ActivityController<BottomBarActivity>

    private val BottomBarActivity.card get() = findViewById<View>(R.id.cardRadioPlayer)

    /** Taps the first station of the radio list; the service started is bound with its start intent, as Android does. */
    private fun playFirstStation(): Pair<BottomBarActivity, Intent> {
        controller = Robolectric.buildActivity(BottomBarActivity::class.java).setup()
        val activity = controller.get()
        settle()
        activity.findViewById<View>(R.id.fragmentRadioList).performClick()
        settle()
        activity.findViewById<RecyclerView>(R.id.rvRadios).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // One start is recorded more than once; the latest intent carries the station.
        val started = generateSequence { shadowOf(app).nextStartedService }.last()
        // The service is created with that intent, as a real start would deliver it.
        val binder = Robolectric.buildService(AudioPlayerService::class.java, started).create().get().onBind(started)
        shadowOf(app).setComponentNameAndServiceForBindService(serviceName, binder)
        // Each connection already recorded is called with the new binder by hand.
        shadowOf(app).boundServiceConnections.forEach { it.onServiceConnected(serviceName, binder) }
        settle()
        return activity to started
    }

    @Test
    fun tappingAStationStartsAndBindsTheServiceWithItsStreamAndOpensThePlayer() {
        val (activity, started) = playFirstStation()
        // The stream url is the server's media/tone.wav path.
        assertEquals(server.url + "media/tone.wav", (started.getSerializableExtra("extra_radio_info") as RadioInfo).url)
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        assertEquals(R.id.fragmentRadioPlayer, activity.destination)
        assertEquals(View.GONE, activity.card.visibility)
        // Polls up to 50 × 100 ms = 5 s of real time for the server to record the stream request.
        repeat(50) { if ("/media/tone.wav" !in server.requests) Thread.sleep(100) }
        assertTrue("/media/tone.wav" in server.requests)
    }

    @Test
    fun stopOnTheCardStopsTheServiceAndHidesTheCard() {
        val (activity, _) = playFirstStation()
        // Back leaves the player screen, which makes the card appear.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(View.VISIBLE, activity.card.visibility)
        activity.findViewById<View>(R.id.bStop).performClick()
        settle()
        // A stopService call was recorded and no connection remains bound.
        assertNotNull(shadowOf(app).nextStoppedService)
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
        assertEquals(View.GONE, activity.card.visibility)
    }

    @Test
    fun afterLeavingTheAppAndReturningPlayStillResumesTheStation() {
        val (activity, _) = playFirstStation()
        // !! fails if the activity's player view has no player attached.
        val player = activity.binding.playerView.player!!
        val play = activity.findViewById<View>(R.id.bRadioPlayerPlay)
        // Paused from the notification while the app is away, then played from the app.
        controller.pause().stop()
        player.pause()
        // restart().resume() brings the activity back before the app's play button is tapped.
        controller.restart().resume()
        settle()
        play.performClick()
        settle()
        assertTrue(player.playWhenReady)
    }

    @Test
    fun aVideoScreenStopsTheRadio() {
        val (activity, _) = playFirstStation()
        // Reaching the stream player destination alone stops the service and hides the card.
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.fragmentStreamPlayer)
        settle()
        assertNotNull(shadowOf(app).nextStoppedService)
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
        assertEquals(View.GONE, activity.card.visibility)
    }

    @Test
    fun theFavouriteButtonOfThePlayerScreenTogglesTheStoredStation() {
        val (activity, started) = playFirstStation()
        // The station id is read back from the start intent.
        val id = (started.getSerializableExtra("extra_radio_info") as RadioInfo).id
        activity.findViewById<View>(R.id.bRadioPlayerFavorite).performClick()
        settle()
        // ObserveRadioById is invoked as a function; its first emission carries the stored flag.
        assertTrue(runBlocking { koin.get<ObserveRadioById>()(id).first().getOrThrow().isFavorite })
        activity.findViewById<View>(R.id.bRadioPlayerFavorite).performClick()
        settle()
        assertTrue(!runBlocking { koin.get<ObserveRadioById>()(id).first().getOrThrow().isFavorite })
    }
}
