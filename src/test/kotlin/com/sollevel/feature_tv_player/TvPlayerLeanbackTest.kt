/*
 * Robolectric test of TvPlayerLeanbackFragment in TvActivity, run with the television qualifier
 * and with the leanback feature reported. Setup starts the ApiServer, points the API property at
 * it, answers AudioPlayerService binds and syncs once. The single test writes its own two-stream
 * channel 99 straight into TvChannelDao, opens the player on it and clicks the next-stream and
 * volume buttons. settle advances the main looper between the steps.
 */
package com.sollevel.feature_tv_player

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.sollevel.activity.TvActivity
import com.sollevel.arch.resetAppStart
import com.sollevel.library_audio_service.AudioPlayerService
import com.sollevel.standin.ApiServer
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.TvChannelDao
import unnamed.toTvChannelEntities
import unnamed.SyncTvUseCase
import unnamed.TvChannel2
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvPlayerLeanbackTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var server: ApiServer

    @Before
    fun startOnATelevision() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
        // Reports the leanback system feature, so code that queries PackageManager for it sees a
        // television.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
        // The sync runs before the test inserts its own rows.
        runBlocking { GlobalContext.get().get<SyncTvUseCase>().invoke() }
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppStart()
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun thePlayerPlaysTheStreamUrlAndNextStreamCyclesThroughTheStreams() {
        // The expected uris are the exact strings stored on the channel, so the player's uri is
        // compared with them verbatim.
        val first = "${server.url}/media/tone.wav"
        val second = "${server.url}/media/tone.wav?second"
        runBlocking {
            // 99 is the id the test later passes as channelId; toTvChannelEntities converts the
            // model into the rows the DAO stores.
            GlobalContext.get().get<TvChannelDao>().insertAll(
                listOf(TvChannel2(99, 0, "Two streams", "", listOf(first, second), "News", "", "", true, false)).toTvChannelEntities()
            )
        }
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        settle()
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.fragmentTvPlayer, bundleOf("channelId" to 99))
        settle()
        // !! throws if the nav host is missing, and the cast throws if the leanback fragment is
        // not the current destination.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as TvPlayerLeanbackFragment
        // A lambda, so every call reads the current item; it throws if there is no player, item or
        // configuration yet.
        val playing = { fragment.player!!.currentMediaItem!!.localConfiguration!!.uri.toString() }
        assertEquals(first, playing())

        val next = fragment.requireView().findViewById<View>(R.id.bNextStream)
        // The first click moves to the second stream, and the second click wraps back to the
        // first.
        next.performClick()
        settle()
        assertEquals(second, playing())
        next.performClick()
        settle()
        assertEquals(first, playing())

        // The volume button mutes, and shows it.
        val volume = fragment.requireView().findViewById<ImageView>(R.id.bVolume)
        val unmuted = volume.drawable.current
        volume.performClick()
        // Settles before checking, so the volume and icon may change asynchronously here.
        settle()
        assertEquals(0f, fragment.player!!.volume)
        assertNotSame(unmuted, volume.drawable.current)
    }
}
