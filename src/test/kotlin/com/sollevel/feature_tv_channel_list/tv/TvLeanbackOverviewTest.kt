/*
 * Robolectric tests of TvActivity under the television qualifier, with the leanback feature
 * reported, a local ApiServer and an active network that has internet capability. Setup syncs
 * channels with SyncTvUseCase, and custom streams are written and read straight through
 * TvRepository. The rows recycle their views, so the helpers walk whole view trees. card scrolls
 * position by position until the name is attached and returns its nearest clickable ancestor.
 * longPressCard does the same for long clicks without scrolling, and pick finds the popup menu's
 * list in another window root. Tests cover row order, favourites, routing by stream type and
 * deleting custom streams.
 */
package com.sollevel.feature_tv_channel_list.tv

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.sollevel.activity.TvActivity
import com.sollevel.arch.resetAppStart
import com.sollevel.library_audio_service.AudioPlayerService
import com.sollevel.standin.ApiServer
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import unnamed.CustomStream
import unnamed.TvRepository
import unnamed.SyncTvUseCase
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvLeanbackOverviewTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the repository is looked up in the current Koin context on each use.
     */
    private val streams get() = GlobalContext.get().get<TvRepository>()

    private lateinit var server: ApiServer

    @Before
    fun startOnATelevision() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
        // The package manager reports the leanback feature as present.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
        // The active network gets internet capability before any activity is built.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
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

    /**
     * Lists a view and all its descendants depth first, each parent before its children; a view
     * that is not a ViewGroup ends the recursion.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private val TvActivity.rows get() = window.decorView.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Titles of the attached rows only, in child order.
     */
    private fun TvActivity.rowTitles() = rows.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.titleView).text.toString() } }

    /**
     * Tries each adapter position in turn: it scrolls there, settles, and searches every attached
     * view for a TextView with exactly that name. It returns the text itself or its nearest
     * clickable ancestor.
     */
    private fun TvActivity.card(name: String): View {
        for (position in 0 until rows.adapter!!.itemCount) {
            rows.scrollToPosition(position)
            settle()
            views(rows).firstOrNull { it is TextView && it.text == name }?.let { text ->
                return generateSequence(text) { it.parent as? View }.first { it.isClickable }
            }
        }
        // Reached only when no position shows the name.
        throw AssertionError("no card $name")
    }

    /**
     * Stores a custom stream whose url is built from its name, stamped with the current time, and
     * returns its id as Int.
     */
    private fun save(name: String) =
        runBlocking { streams.saveCustomStream(CustomStream(0, name, "http://example.com/$name", "", System.currentTimeMillis())).toInt() }

    /**
     * Names of the stored custom streams; a failed read gives an empty list.
     */
    private fun stored() = runBlocking { streams.getCustomStreams().getOrNull().orEmpty().map { it.name } }

    /**
     * There is no scrolling here, so the card must already be attached.
     */
    private fun TvActivity.longPressCard(name: String) {
        val rows = window.decorView.findViewById<RecyclerView>(R.id.recyclerView)
        val text = views(rows).first { it is TextView && it.text == name }
        generateSequence(text) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        settle()
    }

    /** Picks an item of the popup menu shown in a window of its own. */
    private fun TvActivity.pick(label: String) {
        val global = android.view.WindowManagerGlobal.getInstance()
        // Every window root except the activity's own is searched, and the last shown ListView is
        // taken as the open menu.
        val list = global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it != window.decorView }
            .flatMap { views(it) }.filterIsInstance<ListView>().last { it.isShown }
        // Items are matched by toString(); first() throws if no item has the label.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        // The item's view comes from the adapter, so the click carries a real view, position and
        // id.
        list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
        settle()
    }

    @Test
    fun theIntroIsSkippedRowsComeInTheViewModelsOrderAndSelectRoutesByStreamType() {
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        settle()
        val controller = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.nav_graph_tv_overview, controller.currentDestination?.id)
        // No favourites: the custom streams row first, then the genres in the channel order.
        assertEquals(listOf("My streams", "Greece (3)", "Cyprus (3)"), activity.rowTitles().take(3))

        // A favourite puts the favourites row first, before the custom streams, and its card's
        // icon shows it.
        val favouriteColour = {
            val icon = activity.card("Channel 5").findViewById<ImageView>(R.id.bFavorite).drawable.current as BitmapDrawable
            icon.bitmap.getPixel(icon.bitmap.width / 2, icon.bitmap.height / 2)
        }
        val notFavourite = favouriteColour()
        activity.card("Channel 5").findViewById<View>(R.id.bFavorite).performClick()
        settle()
        // Scrolls back to the top so the first rows are attached when rowTitles reads them.
        activity.rows.scrollToPosition(0)
        settle()
        assertEquals(listOf("Favorites", "My streams", "Greece (3)"), activity.rowTitles().take(3))
        assertNotEquals(notFavourite, favouriteColour())

        // Channel 1 plays a YouTube stream: the web player.
        activity.card("Channel 1").performClick()
        settle()
        assertEquals(R.id.fragmentWebPlayer, controller.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()

        // Channel 4 holds plain URLs: the channel player with its id.
        activity.card("Channel 4").performClick()
        settle()
        assertEquals(R.id.fragmentTvPlayer, controller.currentDestination?.id)
        // The id reaches the player as its channelId argument.
        assertEquals(4, controller.currentBackStackEntry?.arguments?.getInt("channelId"))
    }

    @Test
    fun deleteFromTheStreamCardMenuRemovesTheStreamAndTellsWhenNothingWasDeleted() {
        // Both streams exist before the activity is built, so both cards are shown.
        save("First")
        val second = save("Second")
        val activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
        settle()

        activity.longPressCard("First")
        activity.pick(app.getString(R.string.text_delete))
        // Deleting First leaves only Second stored.
        assertEquals(listOf("Second"), stored())

        // The stream is already gone when its menu's delete is picked: nothing is deleted.
        activity.longPressCard("Second")
        // The stream is removed directly while its menu stays open.
        runBlocking { streams.deleteCustomStream(second) }
        // Clears earlier toasts, so the check below sees only the toast from this pick.
        ShadowToast.reset()
        activity.pick(app.getString(R.string.text_delete))
        // The failed delete shows toast_error.
        assertEquals(app.getString(R.string.toast_error), ShadowToast.getTextOfLatestToast())
    }
}
