/*
 * Robolectric tests of the programme guide, driven through BottomBarActivity against a local
 * ApiServer. Before each test the server starts and its url goes into the tvradio.api.url system
 * property. An AudioPlayerService binder is registered for binding, the intro is marked shown and
 * the TV data is updated, so the guide opens on stored data. Each test opens the guide from the
 * bottom bar and pumps the main looper with settle() after every action. It then compares what the
 * views show with data read back from TvRepository.
 */
package com.sollevel.feature_epg

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.chip.Chip
import com.sollevel.activity.BottomBarActivity
import com.sollevel.arch.resetAppStart
import com.sollevel.library_audio_service.AudioPlayerService
import com.sollevel.standin.ApiServer
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import unnamed.PreferenceRepository
import unnamed.TvRepository
import unnamed.EpgShowListFragment
import unnamed.TvGuideView
import unnamed.TvShow
import unnamed.TvShowAdapter
import com.sollevel.feature_epg_channel_guide.EpgChannelGuideFragment
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EpgTest {
    /**
     * Getters, so each access reads the current application and Koin context rather than one
     * captured before setup.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    private lateinit var server: ApiServer

    @Before
    fun startApiAndSync() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
        // Robolectric does not run services on its own, so a created AudioPlayerService's binder
        // is handed to the shadow application, and bindService calls for that component connect to
        // it.
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
        // runBlocking finishes the intro flag and the data update before any activity is built.
        runBlocking {
            koin.get<PreferenceRepository>().setAppIntroShown()
            koin.get<TvRepository>().updateTvData(true)
        }
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppStart()
    }

    /**
     * Advances the main looper in 100 ms steps, twenty times (2 s of looper time), with 20 ms real
     * sleeps so work on other threads can post back between steps.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun openGuide(): BottomBarActivity {
        val activity = Robolectric.buildActivity(BottomBarActivity::class.java).setup().get()
        settle()
        // Taps the bottom-bar item for the guide; both steps are settled so the rows exist on
        // return.
        activity.findViewById<View>(R.id.fragmentEpg).performClick()
        settle()
        return activity
    }

    /**
     * Casts every child to ViewGroup, so a child of any other kind throws ClassCastException.
     */
    private fun ViewGroup.rows() = (0 until childCount).map { getChildAt(it) as ViewGroup }

    /**
     * Pairs each row's icon description with its cell texts, each cut after its first space: a
     * cell reading "X Channel 4 show 0" yields "Channel 4 show 0".
     */
    private fun guideRows(activity: BottomBarActivity) = activity.findViewById<TvGuideView>(R.id.tvGuide).rows().map { row ->
        (row.getChildAt(0) as ImageView).contentDescription.toString() to
            (1 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString().substringAfter(' ') }
    }

    private fun texts(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun theGuideListsTheCategorysChannelsWithTheirShows() {
        val activity = openGuide()
        val rows = guideRows(activity)
        // News holds the EPG channels 104, 108 and 112, then the empty placeholder row.
        assertEquals(listOf("104", "108", "112", "0"), rows.map { it.first })
        // Channel 104's row holds twelve cells, shows 0 to 11, in order.
        assertEquals((0..11).map { "Channel 4 show $it" }, rows[0].second)

        val chips = activity.findViewById<ViewGroup>(R.id.categoryChips)
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == "Sports" }.performClick()
        settle()
        assertEquals(listOf("101", "105", "109", "0"), guideRows(activity).map { it.first })
    }

    @Test
    fun aChannelGuideDayPageShowsThatDaysShows() {
        val activity = openGuide()
        activity.findViewById<TvGuideView>(R.id.tvGuide).rows()[0].getChildAt(0).performClick() // EPG channel 104
        settle()
        // single() fails unless the nav host holds exactly one child fragment.
        val guide = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .single() as EpgChannelGuideFragment
        assertEquals("Channel 4", texts(guide.requireView(), R.id.titleView))
        // Expected titles come straight from the repository; getOrThrow fails the test on an error
        // result.
        val programs = runBlocking { koin.get<TvRepository>().observeEpgChannel(104).first().getOrThrow().programs }

        for (offset in 0..1) {
            guide.binding.pager.setCurrentItem(offset, false)
            settle()
            // Neighbouring pages may stay alive, so the page is matched by the offset in its
            // arguments.
            val page = guide.childFragmentManager.fragments.filterIsInstance<EpgShowListFragment>()
                .single { it.requireArguments().getInt("offset") == offset }
            val shown = (page.binding.recyclerView.adapter as TvShowAdapter).differ.currentList.filterIsInstance<TvShow>()
            // A programme day runs from 06:00 to 06:00; before 06:00 today's belongs to yesterday.
            val dayStart = Calendar.getInstance().apply {
                // Worked case: at 03:00 the day start becomes 06:00 of the previous day, and
                // offset 1 then gives 06:00 today.
                if (get(Calendar.HOUR_OF_DAY) < 6) add(Calendar.DAY_OF_MONTH, -1)
                set(Calendar.HOUR_OF_DAY, 6); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                add(Calendar.DAY_OF_MONTH, offset)
            }.timeInMillis
            // The window [dayStart, dayStart + 86,400,000 ms) is half-open, so a show starting
            // exactly at the next 06:00 falls on the next page.
            val expected = programs.filter { it.start >= dayStart && it.start < dayStart + 24 * 3_600_000L }.map { it.title }
            assertEquals(expected, shown.map { it.title })
        }
    }

    @Test
    fun showDetailsShowTheEarlierAndLaterShowsAndFavouriteTogglesTheChannel() {
        val activity = openGuide()
        val guide = activity.findViewById<TvGuideView>(R.id.tvGuide)
        // Child 0 is the channel icon, so child 3 is the third show cell.
        guide.rows()[0].getChildAt(3).performClick() // Channel 4 show 2
        settle()
        assertEquals(R.id.fragmentEpgShowDetails, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // The details destination shows as a dialog, so its views are read from the latest
        // dialog's decor view.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("Channel 4 show 2", texts(sheet, R.id.showTitleText))
        assertEquals("Show 2 of Channel 4", texts(sheet, R.id.showDescriptionText))
        // Show 2 has shows 0 and 1 before it and 3 to 11 after it, each line cut after its first
        // word.
        assertEquals(listOf("Channel 4 show 0", "Channel 4 show 1"),
            texts(sheet, R.id.previousShowsText).lines().map { it.substringAfter(' ') })
        assertEquals((3..11).map { "Channel 4 show $it" }, texts(sheet, R.id.nextShowsText).lines().map { it.substringAfter(' ') })

        // A lambda, so each call reads channel 104's stored favourite flag anew.
        val favourites = { runBlocking { koin.get<TvRepository>().observeTvChannelDetails(104).first().getOrThrow().isFavorite } }
        sheet.findViewById<View>(R.id.addButton).performClick()
        settle()
        assertTrue(favourites())
        // After adding, the same button carries the remove-from-favourites label.
        assertEquals(app.getString(R.string.text_remove_from_favorites), texts(sheet, R.id.addButton))
        sheet.findViewById<View>(R.id.addButton).performClick()
        settle()
        assertEquals(false, favourites())
    }
}
