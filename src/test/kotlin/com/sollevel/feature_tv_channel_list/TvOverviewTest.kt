/*
 * Robolectric tests of the TV channel overview in BottomBarActivity. It is a tab pager with my
 * streams, favourites and one tab per genre, each tab a TvChannelListFragment. Setup starts a
 * local ApiServer, registers an AudioPlayerService binder, marks the intro shown and runs
 * SyncTvUseCase, so channels are stored before the activity is built. The extension properties
 * walk from the activity through the nav host to the overview fragment and its current pager page,
 * whose adapter and recycler give channel names and row views. The network has no internet
 * capability until setOnline adds it.
 */
package com.sollevel.feature_tv_channel_list

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import unnamed.MenuActionHandler
import unnamed.PreferenceRepository
import unnamed.SyncTvUseCase
import unnamed.TvChannelDao
import unnamed.TvChannelEpg
import unnamed.TvChannelListFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TvOverviewTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    private lateinit var server: ApiServer

    @Before
    fun startWithSyncedChannels() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
        runBlocking {
            koin.get<PreferenceRepository>().setAppIntroShown()
            koin.get<SyncTvUseCase>().invoke()
        }
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppStart()
    }

    /**
     * Gives the active network internet capability; before this call a channel tap only toasts
     * text_no_internet, as the tap test checks.
     */
    private fun setOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Builds the activity through to resumed, then settles it.
     */
    private fun start() = Robolectric.buildActivity(BottomBarActivity::class.java).setup().get().also { settle() }

    /**
     * Twenty 100 ms looper steps (2 s of looper time) with 20 ms real sleeps between them.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private val BottomBarActivity.destination get() = findNavController(R.id.nav_host_fragment).currentDestination

    /**
     * The cast fails unless the nav host's primary fragment is the overview.
     */
    private val BottomBarActivity.overview
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as TvOverviewFragment

    /**
     * The pager's adapter tags each page fragment "f" plus its item id, and the lookup uses the
     * current position as that id: page 2 is found under "f2".
     */
    private val BottomBarActivity.page: TvChannelListFragment
        get() = overview.childFragmentManager.findFragmentByTag("f${overview.binding.viewPager.currentItem}") as TvChannelListFragment

    /**
     * Channel names in the page adapter's current order.
     */
    private fun BottomBarActivity.names() = page.adapter.currentList.map { it.channel.name }

    /**
     * Only attached rows are searched, so the channel must be laid out; first() throws otherwise.
     */
    private fun BottomBarActivity.row(name: String): View = page.binding.rvTvChannels.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvName).text == name }
    }

    @Test
    fun tabsAreMyStreamsFavoritesAndOneGenreEachWithItsCountAndBackClosesFromTheFirstGenre() {
        val activity = start()
        val tabs = activity.overview.binding.tabLayout
        val texts = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        // Genres in the genre order: Greece, Cyprus and Kids have three enabled channels each, Music two.
        assertEquals(listOf("My streams", "Favorites", "Greece (3)", "Cyprus (3)", "Music (2)", "Kids (3)"), texts)
        // No favourites yet: the first genre opens.
        assertEquals(2, activity.overview.binding.viewPager.currentItem)

        // Page 4 is the Music tab, by the tab order checked above.
        activity.overview.binding.viewPager.setCurrentItem(4, false)
        settle()
        // Back from another genre returns to the first genre's tab instead of leaving.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(2, activity.overview.binding.viewPager.currentItem)
        assertFalse(activity.isFinishing)
        // From the first genre, back finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun viewTypeButtonsSetTheColumnsAndTheSortDialogReversesTheOrder() {
        val activity = start()
        // Re-reads the span count of the current page's grid on each call.
        val columns = { (activity.page.binding.rvTvChannels.layoutManager as GridLayoutManager).spanCount }
        activity.overview.binding.bCompactGrid.performClick()
        settle()
        assertEquals(3, columns())
        activity.overview.binding.bList.performClick()
        settle()
        assertEquals(1, columns())
        // The list layout's row has a tvShow view; a missing one gives null and the check fails.
        assertEquals(R.id.tvShow, activity.row("Channel 11").findViewById<View>(R.id.tvShow)?.id)
        activity.overview.binding.bGrid.performClick()
        settle()
        assertEquals(2, columns())
        // The choice is stored in the preferences.
        assertEquals(1, runBlocking { koin.get<PreferenceRepository>().tvChannelListViewType.first() })

        // The Greece tab lists 11, 3, 7 before sorting; sort item 1 reverses that order.
        assertEquals(listOf("Channel 11", "Channel 3", "Channel 7"), activity.names())
        activity.overview.binding.bSort.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        settle()
        assertEquals(listOf("Channel 7", "Channel 3", "Channel 11"), activity.names())
    }

    @Test
    fun aTapPlaysByStreamTypeAndOfflineOnlyToasts() {
        val activity = start()
        activity.row("Channel 11").performClick()
        settle()
        // Offline, the tap only toasts and the destination stays the overview graph.
        assertEquals(app.getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.nav_graph_tv_overview, activity.destination?.id)

        setOnline()
        // Channel 11 plays a web stream: the web player.
        activity.row("Channel 11").performClick()
        settle()
        assertEquals(R.id.fragmentWebPlayer, activity.destination?.id)
        // Back returns from the web player to the overview before the next tap.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()

        // Music holds the plain URLs: the stream player with the channel id.
        activity.overview.binding.viewPager.setCurrentItem(4, false)
        settle()
        activity.row("Channel 4").performClick()
        settle()
        val controller = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.fragmentTvPlayer, controller.currentDestination?.id)
        // The channel id reaches the player as the channelId argument of the back stack entry.
        assertEquals(4, controller.currentBackStackEntry?.arguments?.getInt("channelId"))
    }

    @Test
    fun theStarMakesAFavoriteTheFavoritesTabListsItAndTheMenuOpensTheGuideOrToasts() {
        val activity = start()
        // The star of Channel 3 is tapped on the first genre tab.
        activity.row("Channel 3").findViewById<View>(R.id.bFavorite).performClick()
        settle()
        // The DAO now reports a favourite, and the row's star is drawn selected.
        assertTrue(runBlocking { koin.get<TvChannelDao>().hasFavorites() })
        assertTrue(activity.row("Channel 3").findViewById<View>(R.id.bFavorite).isSelected)

        // Page 1 is the Favorites tab.
        activity.overview.binding.viewPager.setCurrentItem(1, false)
        settle()
        assertEquals(listOf("Channel 3"), activity.names())

        // The long-press menu: the show details item toasts without a show, the guide item opens the channel guide.
        val page = activity.page
        // A PopupMenu inflated from the channel menu supplies real MenuItems, so MenuActionHandler
        // is called directly rather than through a long press.
        val popup = PopupMenu(activity, page.binding.rvTvChannels).apply { inflate(R.menu.popup_menu_tv_channel) }
        // The first entry of the Favorites page, Channel 3.
        val dto = page.adapter.currentList.first()
        // Without a current show the show details item only toasts.
        MenuActionHandler(page, TvChannelEpg(dto.channel, null, 2), 3).onMenuItemClick(popup.menu.findItem(R.id.action_epgInfo))
        assertEquals(app.getString(R.string.toast_epg_not_ready), ShadowToast.getTextOfLatestToast())
        // The unchanged entry opens the channel guide.
        MenuActionHandler(page, dto, 3).onMenuItemClick(popup.menu.findItem(R.id.action_tvChannelGuide))
        settle()
        assertEquals(R.id.fragmentEpgChannelGuide, activity.destination?.id)
    }
}
