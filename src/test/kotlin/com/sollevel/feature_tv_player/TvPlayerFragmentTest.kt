/*
 * Robolectric tests of TvPlayerFragment inside BottomBarActivity, fed by a local ApiServer whose
 * tv_channels.json body each test rewrites for channel 4. Every test follows the same order:
 * startApi points the tvradio.api.url property at the server and answers binds to
 * AudioPlayerService, channel4Streams sets the channel's streams, and openChannel4 syncs and
 * navigates to the player. The test then clicks views and checks the ExoPlayer media item,
 * dialogs, toasts, stored preferences or logs. settle advances the main looper after each step, so
 * posted work lands before the asserts.
 */
package com.sollevel.feature_tv_player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.sollevel.activity.BottomBarActivity
import com.sollevel.arch.resetAppStart
import com.sollevel.library_audio_service.AudioPlayerService
import com.sollevel.standin.ApiServer
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.ObserveTvChannelByIdUseCase
import unnamed.PreferenceRepository
import unnamed.SyncTvUseCase
import unnamed.TvShow
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TvPlayerFragmentTest {
    /**
     * A getter, so every access reads the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Koin's global container, looked up on each access; tests read repositories and use cases
     * from it directly.
     */
    private val koin get() = GlobalContext.get()
    private lateinit var server: ApiServer
    /**
     * lateinit and assigned only in openChannel4, so a test that touches it before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<BottomBarActivity>

    @Before
    fun startApi() {
        server = ApiServer().start()
        // Set before any test syncs or opens a screen, so the app's API calls in this test can
        // reach this server.
        System.setProperty("tvradio.api.url", server.url)
        // Robolectric runs no real services, so an AudioPlayerService is created here and the
        // binder from its onBind is registered. A bindService from the app for that component then
        // receives this binder.
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppStart()
    }

    /**
     * Twenty rounds of 100 ms of main-looper time, which is 2 s of scheduled time in all. The 20
     * ms real sleep in each round gives background threads time to post their results back before
     * the next round.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Channel 4 of the stand-in with these streams (paths on the stand-in). */
    private fun channel4Streams(vararg paths: String, website: String = "") {
        // Each path is appended to server.url with no slash between them and wrapped in quotes;
        // joinToString's default separator gives, for example, "URLmedia/tone.wav",
        // "URLmedia/tone.wav?second". The asserts build the expected uris the same way.
        val streams = paths.joinToString { "\"${server.url}$it\"" }
        // Replaces the whole channel list with one enabled channel: id 4, which the navigation
        // argument uses, and epgId 104, which the EPG test expects on every show.
        server.bodies["/tv/tv_channels.json"] = """{"data": {"count": 1, "items": [{"id": 4, "epgId": 104, "name": "Channel 4",
            "icon": "channel4.png", "streams": [$streams], "category": "News", "website": "$website", "youtube": "", "enabled": true}]}}"""
    }

    /** Syncs, starts the app past the intro and opens the player on channel 4. */
    private fun openChannel4(): TvPlayerFragment {
        // runBlocking makes both writes finish before the activity is built, so the screens start
        // with channel 4 already stored.
        runBlocking {
            koin.get<PreferenceRepository>().setAppIntroShown()
            koin.get<SyncTvUseCase>()()
        }
        // setup takes the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(BottomBarActivity::class.java).setup()
        val activity = controller.get()
        settle()
        // The channelId argument selects the row written by channel4Streams.
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.fragmentTvPlayer, bundleOf("channelId" to 4))
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment of the NavHostFragment is the current destination; the
        // cast throws if navigation did not reach the player.
        return host.childFragmentManager.primaryNavigationFragment as TvPlayerFragment
    }

    /**
     * A null player, item or configuration gives the string "null" rather than an exception, so a
     * failing assert shows that value.
     */
    private val TvPlayerFragment.uri get() = player?.currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun openingAChannelHandsItsStreamUrlToThePlayer() {
        channel4Streams("media/tone.wav")
        val fragment = openChannel4()
        assertEquals("${server.url}media/tone.wav", fragment.uri)
        assertEquals("Channel 4", fragment.requireView().findViewById<android.widget.TextView>(R.id.tvPlayerChannelTitle).text)
        // One stream: no next-stream button.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.bNextStream).visibility)

        // Back from the channel guide, the player's new view gets the title and the player.
        val navController = controller.get().findNavController(R.id.nav_host_fragment)
        // Leaving for the guide keeps the player fragment on the back stack, so after popBackStack
        // the same fragment object is checked again.
        navController.navigate(R.id.fragmentEpgChannelGuide, bundleOf("initialChannel" to 4))
        settle()
        navController.popBackStack()
        settle()
        assertEquals("Channel 4", fragment.requireView().findViewById<android.widget.TextView>(R.id.tvPlayerChannelTitle).text)
        // Compares with the fragment's current player, so the check holds whether the player was
        // kept or built anew, as long as the StyledPlayerView receives it.
        assertEquals(fragment.player, fragment.requireView().findViewById<com.google.android.exoplayer2.ui.StyledPlayerView>(R.id.exoPlayer).player)
    }

    @Test
    fun nextStreamCyclesThroughTheStreamsAndWraps() {
        // The two streams differ only by their query string, so the uri tells which one is
        // playing.
        channel4Streams("media/tone.wav", "media/tone.wav?second")
        val fragment = openChannel4()
        val next = fragment.requireView().findViewById<View>(R.id.bNextStream)
        assertEquals(View.VISIBLE, next.visibility)
        // The first click moves from index 0 to index 1, and the second click wraps back to index
        // 0.
        next.performClick()
        settle()
        assertEquals("${server.url}media/tone.wav?second", fragment.uri)
        next.performClick()
        settle()
        assertEquals("${server.url}media/tone.wav", fragment.uri)
    }

    @Test
    @Config(qualifiers = "land")
    fun aPlayerErrorWithSeveralStreamsShowsTheToastAndTheStreamChooser() {
        // The first stream is expected to fail, which drives the error path; with two streams the
        // chooser has a choice to offer.
        channel4Streams("media/missing.wav", "media/tone.wav")
        openChannel4()
        settle()
        assertEquals(app.getString(R.string.toast_stream_error), ShadowToast.getTextOfLatestToast())
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(chooser.isShowing)
        val items = chooser.listView as ListView
        // Labels are read through the adapter's getItem toString, not from rendered rows.
        assertEquals(listOf("Stream 1", "Stream 2"), (0 until items.adapter.count).map { items.adapter.getItem(it).toString() })
        // The failed player is idle; the one built again on resume replaces it, released.
        controller.pause().resume()
        settle()
        // Takes the first word of each ExoPlayerImpl log line, so Init counts players built and
        // Release counts players freed.
        val players = ShadowLog.getLogsForTag("ExoPlayerImpl").map { it.msg.substringBefore(' ') }
        // Exactly one player may still be alive. For example, an Init at first play and another on
        // resume, with one Release, give 2 − 1 = 1.
        assertEquals(1, players.count { it == "Init" } - players.count { it == "Release" })
    }

    @Test
    fun theAutoplayToggleIsStored() {
        channel4Streams("media/tone.wav")
        val fragment = openChannel4()
        // Reads the stored value first, so the test holds for whichever default the preference
        // has.
        val before = runBlocking { koin.get<PreferenceRepository>().autoplayTvOnStart.first() }
        fragment.requireView().findViewById<View>(R.id.bSettings).performClick()
        // The settings dialog opened by the bSettings click is the latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAutoplay).performClick()
        settle()
        assertEquals(!before, runBlocking { koin.get<PreferenceRepository>().autoplayTvOnStart.first() })
        // The toast follows the direction of the change: a value that was true was switched off,
        // so the disabled toast is expected.
        val toast = if (before) R.string.toast_autoplay_disabled else R.string.toast_autoplay_enabled
        assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theEpgListShowsTheSelectedDaysShows() {
        channel4Streams("media/tone.wav")
        val fragment = openChannel4()
        // A lambda, so each call reads the differ's list as it is at that moment; filterIsInstance
        // keeps only the TvShow entries.
        val shows = { fragment.adapter.differ.currentList.filterIsInstance<TvShow>() }
        // The stand-in's shows run every two hours from midnight; the programme day starts at 06:00.
        val early = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) < 6
        // Two-hourly shows from 00:00: the 06:00–24:00 window holds 06, 08, …, 22, which is nine
        // shows. Before 06:00 the expected 3 matches 00, 02 and 04.
        assertEquals(if (early) 3 else 9, shows().size)
        assertTrue(shows().all { it.id == 104 })
        // Allows zero or one show airing now, never more.
        assertFalse(shows().count { it.isAiringNow() } > 1)
        // The day after holds the rest of the calendar day before 06:00, else nothing: the list empties and says so.
        fragment.requireView().findViewById<View>(R.id.chipDate1).performClick()
        settle()
        // For example, at 03:00 chipDate1 lists today's 06:00 to 22:00 shows, which is nine; after
        // 06:00 it lists none.
        assertEquals(if (early) 9 else 0, shows().size)
        // The empty-list text is shown only when the selected day has no shows.
        assertEquals(if (early) View.GONE else View.VISIBLE, fragment.requireView().findViewById<View>(R.id.tvEpgEmpty).visibility)
    }

    @Test
    fun theVolumeButtonMutesAndUnmutesAndShowsWhich() {
        channel4Streams("media/tone.wav")
        val fragment = openChannel4()
        val volume = fragment.requireView().findViewById<ImageView>(R.id.bVolume)
        // getCurrent gives the drawable actually drawn, so comparing its identity before and after
        // a click detects an icon change.
        val unmuted = volume.drawable.current
        volume.performClick()
        // Checked without settle, so the click must set the volume synchronously.
        assertEquals(0f, fragment.player!!.volume)
        assertNotSame(unmuted, volume.drawable.current)
        volume.performClick()
        assertEquals(1f, fragment.player!!.volume)
        assertSame(unmuted, volume.drawable.current)
    }

    @Test
    fun favouriteIsStoredAndTheWebsiteOpens() {
        channel4Streams("media/tone.wav", website = "https://channel4.example.org/")
        val fragment = openChannel4()
        fragment.requireView().findViewById<View>(R.id.bFavorite).performClick()
        settle()
        // Reads the channel back through the use case, so the favourite must reach storage, not
        // only the button state.
        val channel = runBlocking { koin.get<ObserveTvChannelByIdUseCase>()(4).first().getOrThrow() }
        assertTrue(channel.isFavorite)
        fragment.requireView().findViewById<View>(R.id.tvWebsite).performClick()
        // nextStartedActivity removes and returns the recorded intent; the website must open as
        // ACTION_VIEW with the channel's website as its data.
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://channel4.example.org/", opened.dataString)
    }

    @Test
    fun theInterstitialShowsOnLeavingButNotOnRotation() {
        channel4Streams("media/tone.wav")
        openChannel4()
        // A lambda, so each call recounts the Ads log lines recorded so far.
        val shown = { ShadowLog.getLogsForTag("Ads").count { it.msg.startsWith("interstitial shown") } }
        // A configuration change recreates the activity and its fragments the way a rotation does,
        // and no interstitial may follow it.
        controller.configurationChange(android.content.res.Configuration(app.resources.configuration).apply {
            orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE
        })
        settle()
        assertEquals(0, shown())
        val activity = controller.get()
        // controller.get() gives the recreated activity, so bClose is looked up on the current
        // view tree.
        activity.findViewById<View>(R.id.bClose).performClick()
        settle()
        assertEquals(R.id.nav_graph_tv_overview, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(1, shown())
    }
}
