/*
 * Tests which player WebPlayerFragment uses for each kind of stream: a YouTube child fragment, a
 * Dailymotion PlayerWebView, a plain WebView or an unknown-event toast. Setup starts the
 * ApiServer, points the API property at it, answers AudioPlayerService binds, marks the intro
 * shown and runs updateTvData(true), so the channels opened by ids 1 to 4 come from the server.
 * open builds a fresh BottomBarActivity and navigates with ChannelAction.Secondary, and webPlayer
 * finds the current destination fragment. The tests then inspect the fragment's binding views, its
 * child fragments and the stored favourites.
 */
package com.sollevel.feature_tv_player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dailymotion.android.player.sdk.PlayerWebView
import com.google.android.youtube.player.YouTubePlayerSupportFragment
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
import org.robolectric.shadows.ShadowToast
import unnamed.ChannelAction
import unnamed.FragmentWebPlayerLandBinding
import unnamed.PreferenceRepository
import unnamed.TvRepository
import unnamed.TvChannel
import unnamed.TvChannelDao
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebPlayerFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    private lateinit var server: ApiServer

    @Before
    fun startApiAndSync() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
        runBlocking {
            koin.get<PreferenceRepository>().setAppIntroShown()
            // The channels that the tests open by ids 1 to 4 come from this update.
            koin.get<TvRepository>().updateTvData(true)
        }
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

    /**
     * Reassigned by every open call, so after several opens it holds only the latest activity.
     */
    private lateinit var controller: ActivityController<BottomBarActivity>

    /**
     * A getter evaluated on each use, so after recreate it returns the new fragment instance.
     */
    private val BottomBarActivity.webPlayer get() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as WebPlayerFragment

    /** Opens the web player for the channel as a tap on it does, and returns the screen. */
    private fun open(channelId: Int): Pair<BottomBarActivity, WebPlayerFragment> {
        controller = Robolectric.buildActivity(BottomBarActivity::class.java).setup()
        val activity = controller.get()
        settle()
        // The same navigation is used for ids that are not stored, such as 999, so the fragment
        // has to open even without a channel.
        activity.findNavController(R.id.nav_host_fragment).navigate(ChannelAction.Secondary(channelId))
        settle()
        return activity to activity.webPlayer
    }

    private fun favorite(channelId: Int) = runBlocking {
        // first() takes the flow's current value, and getOrThrow throws if the lookup failed.
        koin.get<TvRepository>().observeTvChannelById(channelId).first().getOrThrow().isFavorite
    }

    @Test
    fun aYoutubeStreamGoesToTheYoutubePlayerWithItsVideoId() {
        runBlocking {
            // Channel 50 holds a full watch link behind a youtubeStream prefix; only its v
            // parameter, abc123, is expected to reach the player.
            koin.get<TvChannelDao>().insertChannel(
                TvChannel(50, 0, "Watch link", "", "youtubeStream:https://youtube.test/watch?v=abc123", "News", "", "", true, false)
            )
        }
        // Channel 1 comes from the server and channel 50 from the DAO, each opened in a newly
        // built activity.
        for ((channelId, videoId) in listOf(1 to "standin-video", 50 to "abc123")) {
            val (_, fragment) = open(channelId)
            // single() throws unless there is exactly one child fragment.
            val youtube = fragment.childFragmentManager.fragments.single() as YouTubePlayerSupportFragment
            assertEquals("YOUR_YOUTUBE_DEVELOPER_KEY", youtube.developerKey)
            // The fake service records player calls in order; the video id must appear in the
            // setUrl call.
            assertEquals(listOf("clearQueue", "setUrl $videoId", "setMode DEFAULT", "stop"), youtube.player.service.calls)
            assertEquals(View.VISIBLE, fragment.binding.youtubeContainer.visibility)
            assertEquals(View.GONE, fragment.binding.webView.visibility)
        }
        // Turned, the screen shows the channel in one YouTube player, not a second on the first.
        controller.recreate()
        settle()
        // A count of 1 means no second YouTube fragment was added next to the one restored.
        assertEquals(1, controller.get().webPlayer.childFragmentManager.fragments.size)
    }

    @Test
    fun aDailymotionStreamLoadsThePlayerViewAndLeavingClearsIt() {
        val (activity, fragment) = open(2)
        val player: PlayerWebView = fragment.binding.webPlayer
        // The parameters handed to the Dailymotion player: autoplay on, sharing and the logo off.
        assertEquals(
            mapOf("video" to "standin-video", "autoplay" to "true", "sharing-enabled" to "false", "ui-logo" to "false"),
            player.loadedParams
        )
        assertTrue(player.isPlaying)
        assertFalse(player.hasFullscreenButton)
        assertEquals(View.VISIBLE, player.visibility)

        // A back press through the dispatcher, as the system back button sends it.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.nav_graph_tv_overview, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // Read from the PlayerWebView reference kept above, because the fragment's view is gone
        // after leaving.
        assertEquals("about:blank", shadowOf(player).lastLoadedUrl)
        assertFalse(player.isPlaying)
    }

    @Test
    fun aWebStreamLoadsThePageWithJavaScript() {
        val (_, fragment) = open(3)
        val webView = fragment.binding.webView
        assertTrue(webView.settings.javaScriptEnabled)
        // trimEnd drops the server url's trailing slash before the slash-led page path is
        // appended, so the expected url has no double slash.
        assertEquals(server.url.trimEnd('/') + "/media/page.html", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, webView.visibility)

        // Landscape binds the land variant, which has no player frame.
        RuntimeEnvironment.setQualifiers("+land")
        val (_, land) = open(3)
        assertTrue(land.binding is FragmentWebPlayerLandBinding)
        assertEquals(null, land.binding.playerFrame)
        // The land WebView must load the same page as the portrait one.
        assertEquals(shadowOf(webView).lastLoadedUrl, shadowOf(land.binding.webView).lastLoadedUrl)
    }

    @Test
    fun aStreamOfAnotherKindToastsTheUnknownEvent() {
        // Channel 4's stream is of a kind that none of the players takes.
        open(4)
        assertEquals(app.getString(R.string.toast_unknown_event), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouriteTogglesTheChannelAndAFailedToggleToasts() {
        val (_, fragment) = open(3)
        fragment.binding.bFavorite.performClick()
        settle()
        assertTrue(favorite(3))
        // After a favourite is set, the button text switches to its remove label.
        assertEquals(app.getString(R.string.text_web_player_remove_favorite), fragment.binding.bFavorite.text.toString())
        fragment.binding.bFavorite.performClick()
        settle()
        assertFalse(favorite(3))

        // A channel that is not stored: nothing to change, so the toggle fails.
        val (_, missing) = open(999)
        missing.binding.bFavorite.performClick()
        settle()
        assertEquals(app.getString(R.string.toast_error), ShadowToast.getTextOfLatestToast())
    }
}
