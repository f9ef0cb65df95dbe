/*
 * Runs TvActivity in the television configuration and checks the leanback EPG screens. Before each
 * test, the TV data is synced from the local ApiServer through SyncTvUseCase, so the guide has
 * channels and shows to display. Each test builds the activity itself, because tearDown must
 * destroy that controller before stopping the server and resetting App start. The helpers read the
 * channel list from the adapter and the first channel card's show titles. The tests then follow
 * the path from category chips, to show details, to the channel guide.
 */
package com.sollevel.feature_epg

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.sollevel.activity.TvActivity
import com.sollevel.arch.resetAppStart
import com.sollevel.feature_epg_channel_guide.EpgChannelGuideFragment
import com.sollevel.feature_epg_show_details.EpgShowDetailsFragment
import com.sollevel.library_audio_service.AudioPlayerService
import com.sollevel.standin.ApiServer
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import unnamed.EpgListAdapter
import unnamed.SyncTvUseCase
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class EpgLeanbackTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var server: ApiServer
    private lateinit var controller: ActivityController<TvActivity>

    @Before
    fun startOnATelevision() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
        // Declares the leanback feature, so the app treats the device as a TV.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
        // Runs the sync before the activity exists, so the guide's first load already finds the
        // stored data.
        runBlocking { GlobalContext.get().get<SyncTvUseCase>().invoke() }
    }

    @After
    fun tearDown() {
        // Destroyed, so a later day/night switch does not recreate it outside the television configuration.
        controller.pause().stop().destroy()
        // The server is stopped only after the activity is destroyed, so a live screen never calls
        // it after it is gone.
        server.stop()
        resetAppStart()
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private val TvActivity.channels get() = findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Reads the adapter's full list, so it includes channels that are not laid out on screen.
     */
    private fun TvActivity.channelNames() = (channels.adapter as EpgListAdapter).currentList.map { it.name }

    /**
     * Returns the first card's channel name with its show titles. The leading time is cut off each
     * title, for example "04:00 Channel 4 show 2" becomes "Channel 4 show 2".
     */
    private fun TvActivity.firstCard() = channels.getChildAt(0).let { card ->
        val shows = card.findViewById<ViewGroup>(R.id.shows)
        card.findViewById<TextView>(R.id.channelName).text.toString() to
            (0 until shows.childCount).map { (shows.getChildAt(it) as TextView).text.toString().substringAfter(' ') }
    }

    @Test
    fun theTvGuideListsTheChannelsOfTheChosenCategory() {
        // Assigns the controller field that tearDown shuts down.
        controller = Robolectric.buildActivity(TvActivity::class.java).setup()
        val activity = controller.get()
        settle()
        activity.findViewById<View>(R.id.fragmentEpg).performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertEquals(R.id.fragmentEpg, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // The television layout must host the leanback EPG fragment as the only child.
        assertEquals(EpgLeanbackFragment::class.java, host.childFragmentManager.fragments.single().javaClass)

        // The first category, News, is chosen at first.
        assertEquals(listOf("Channel 4", "Channel 8", "Channel 12"), activity.channelNames())
        // The first card lists twelve shows, numbered 0 to 11.
        assertEquals("Channel 4" to (0..11).map { "Channel 4 show $it" }, activity.firstCard())

        val chips = activity.findViewById<ViewGroup>(R.id.categoryChips)
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == "Sports" }.performClick()
        settle()
        // Choosing Sports replaces both the channel list and the first card's shows.
        assertEquals(listOf("Channel 1", "Channel 5", "Channel 9"), activity.channelNames())
        assertEquals("Channel 1" to (0..11).map { "Channel 1 show $it" }, activity.firstCard())
    }

    /**
     * Reads the text of the TextView with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aShowOpensItsDetailsThenItsChannelGuideInTheTelevisionLayouts() {
        controller = Robolectric.buildActivity(TvActivity::class.java).setup()
        val activity = controller.get()
        settle()
        activity.findViewById<View>(R.id.fragmentEpg).performClick()
        settle()
        // These are the show views of the first card, which is Channel 4 in the first category.
        val shows = activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<ViewGroup>(R.id.shows)
        (0 until shows.childCount).map { shows.getChildAt(it) as TextView }.first { it.text == "04:00 Channel 4 show 2" }.performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Exactly one details fragment must now be present.
        val details = host.childFragmentManager.fragments.filterIsInstance<EpgShowDetailsFragment>().single().requireView()
        // The detail line gives the show's start and end times, here 04:00 to 06:00.
        assertEquals(
            listOf("Channel 4", "Channel 4 show 2", "04:00 - 06:00", "Show 2 of Channel 4"),
            listOf(R.id.channelNameText, R.id.showTitleText, R.id.showDetailText, R.id.showDescriptionText).map { details.text(it) }
        )

        // The details screen's group button opens the channel guide for the show's channel.
        details.findViewById<View>(R.id.groupButton).performClick()
        settle()
        val guide = host.childFragmentManager.fragments.filterIsInstance<EpgChannelGuideFragment>().single().requireView()
        assertEquals("Channel 4", guide.text(R.id.titleView))
        // The guide shows its actions and hides its status view, meaning it loaded with content.
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.actionView).visibility)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.statusView).visibility)
    }
}
