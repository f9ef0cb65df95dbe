/*
 * Robolectric tests of the radio list screen, opened from the bottom bar of BottomBarActivity
 * against a local ApiServer. Setup starts the server and registers an AudioPlayerService binder.
 * It then marks the intro shown and runs BackgroundSyncWork, so stations are stored before any
 * screen opens. Tests tap chips and buttons and answer filter dialogs through the latest
 * AlertDialog's list. They then check the view model's filtering query and the names of its
 * radios.
 */
package com.sollevel.feature_radio_list

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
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
import unnamed.AddRadioToFavorites
import unnamed.BackgroundSyncWork
import unnamed.ListViewType
import unnamed.PreferenceRepository
import unnamed.RadioEntity
import unnamed.SearchQuery
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RadioListFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
        runBlocking {
            koin.get<PreferenceRepository>().setAppIntroShown()
            // The sync completes under runBlocking, so the first list already has its stations.
            koin.get<BackgroundSyncWork>().invoke()
        }
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppStart()
    }

    /**
     * Fifteen 100 ms looper steps (1.5 s of looper time) with 20 ms real sleeps, so results from
     * other threads reach the main looper.
     */
    private fun settle() {
        repeat(15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun openRadioList(): RadioListFragment {
        val activity = Robolectric.buildActivity(BottomBarActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.fragmentRadioList).performClick()
        settle()
        // The cast fails if the nav host's primary fragment is not the radio list.
        return currentFragment(activity) as RadioListFragment
    }

    private fun currentFragment(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Reads the view model's current radios; an unset value gives an empty list.
     */
    private fun RadioListFragment.names() = viewModel.radios.value.orEmpty().map(RadioEntity::name)

    private fun RadioListFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        settle()
    }

    /**
     * The cast fails if the latest dialog is not an AlertDialog.
     */
    private val latestDialog get() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun theFirstFilterIsPopularWithoutFavouritesAndFavouritesWithThem() {
        val fragment = openRadioList()
        assertEquals(SearchQuery.Popular, fragment.viewModel.filtering.value)
        // sorted() keeps the check independent of list order.
        assertEquals(listOf("Radio 3", "Radio 6", "Radio 9"), fragment.names().sorted())
        // After AddRadioToFavorites.fetchRadio(7), a newly built activity opens on
        // SearchQuery.Newest and lists only Radio 7.
        runBlocking { koin.get<AddRadioToFavorites>().fetchRadio(7) }
        val again = openRadioList()
        assertEquals(SearchQuery.Newest, again.viewModel.filtering.value)
        assertEquals(listOf("Radio 7"), again.names())
    }

    @Test
    fun searchFindsByNameAndClearingRestoresTheFilter() {
        val fragment = openRadioList()
        fragment.click(R.id.bGenre)
        // Item 2 of the genre dialog is picked; the checks below expect it to select Rock.
        latestDialog.listView.performItemClick(null, 2, 0)
        settle()
        // "10" matches Radio 10 only, since "Radio 1" does not contain it.
        fragment.requireView().findViewById<EditText>(R.id.etSearchQuery).setText("10")
        settle()
        assertEquals(listOf("Radio 10"), fragment.names())
        fragment.click(R.id.bClearSearch)
        // Clearing goes back to the genre chosen before the search, with a label whose count, 3,
        // matches the three Rock stations listed next.
        assertEquals(SearchQuery.ByGenre("Rock") to "Rock (3)", fragment.viewModel.filterState())
        assertEquals(listOf("Radio 1", "Radio 5", "Radio 9"), fragment.names())
    }

    @Test
    fun aGenreFiltersTheListAndACancelledDialogPutsBackThePreviousFilter() {
        val fragment = openRadioList()
        fragment.click(R.id.bGenre)
        latestDialog.listView.performItemClick(null, 2, 0)
        settle()
        assertEquals(SearchQuery.ByGenre("Rock"), fragment.viewModel.filtering.value)
        assertEquals(listOf("Radio 1", "Radio 5", "Radio 9"), fragment.names())

        fragment.click(R.id.bRegion)
        // Cancelling the region dialog keeps the genre filter and leaves the genre chip checked.
        latestDialog.cancel()
        settle()
        assertEquals(SearchQuery.ByGenre("Rock"), fragment.viewModel.filtering.value)
        assertEquals(R.id.bGenre, fragment.requireView().findViewById<com.google.android.material.chip.ChipGroup>(R.id.chipGroupFilters).checkedChipId)
    }

    @Test
    fun sortingByNameDescendingReversesTheList() {
        val fragment = openRadioList()
        fragment.click(R.id.bAll)
        val ascending = fragment.names()
        fragment.click(R.id.bSort)
        // Sort item 1 gives name-descending order, the reverse of the list captured under bAll.
        latestDialog.listView.performItemClick(null, 1, 0)
        settle()
        assertEquals(ascending.reversed(), fragment.names())
    }

    @Test
    fun favouritingAStationPutsItUnderFavorites() {
        val fragment = openRadioList()
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRadios)
        // The !! fails if position 0 has no bound view holder.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bRadioItemFavorite).performClick()
        settle()
        // The starred station is taken as the first name of the list after the tap.
        val favourite = fragment.names().first()
        fragment.click(R.id.bFavorites)
        assertEquals(listOf(favourite), fragment.names())
        assertTrue(fragment.viewModel.radios.value!!.single().isFavorite)
    }

    @Test
    fun theViewTypeIsStored() {
        val fragment = openRadioList()
        fragment.click(R.id.bGrid)
        // The preference holds the enum's ordinal, not its name.
        assertEquals(ListViewType.GRID.ordinal, runBlocking { koin.get<PreferenceRepository>().radioListViewType.first() })
        assertEquals(ListViewType.GRID, (fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRadios).adapter as unnamed.RadioListAdapter).listViewType)
        // A grid card fits its column: the station's name gets room to show.
        assertTrue(fragment.requireView().findViewById<View>(R.id.tvRadioItemName).width > 0)
    }
}
