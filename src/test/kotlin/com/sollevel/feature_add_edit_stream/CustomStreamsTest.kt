/*
 * Drives the custom stream screens end to end inside a real BottomBarActivity. A local ApiServer
 * serves the media files, and a bound AudioPlayerService supplies the player. Before each test the
 * intro is marked as shown, so the activity opens on the overview. Each test seeds rows through
 * TvRepository and opens either the list fragment or the add/edit destination. It clicks the real
 * views and then calls settle, because saves, loads and playback finish on other threads and reach
 * the UI through the main looper. Assertions compare the stored rows, the visible rows, the
 * current navigation destination and toasts.
 */
package com.sollevel.feature_add_edit_stream

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.sollevel.activity.BottomBarActivity
import com.sollevel.arch.resetAppStart
import com.sollevel.feature_tv_player.StreamPlayerFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.CustomStream
import unnamed.CustomStreamListFragment
import unnamed.EditStream
import unnamed.PreferenceRepository
import unnamed.TvRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomStreamsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved from Koin on every use, because resetAppStart replaces the container between tests.
     */
    private val streams get() = GlobalContext.get().get<TvRepository>()

    private lateinit var server: ApiServer
    private lateinit var activity: BottomBarActivity

    @Before
    fun start() {
        server = ApiServer().start()
        // Set before the activity is built, so any code that reads this property gets this test's
        // server address.
        System.setProperty("tvradio.api.url", server.url)
        // Robolectric does not perform real service binding. Registering this binder makes any
        // bindService call for AudioPlayerService connect to the service created here.
        val binder = Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), binder)
        // With the intro flag stored, the start routing goes to the TV overview instead of the
        // intro.
        runBlocking { GlobalContext.get().get<PreferenceRepository>().setAppIntroShown() }
        activity = Robolectric.buildActivity(BottomBarActivity::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppStart()
    }

    private fun settle() {
        // Each round advances the main looper by 100 ms of its time and sleeps 20 ms of real time,
        // so work on background threads can post its results. Twenty rounds give 2 seconds of
        // looper time.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Lets the player work until [done], for at most 30 seconds of its time. */
    private fun settleUntil(done: () -> Boolean) {
        // At most 300 rounds of 100 ms, which is the 30 seconds. The loop returns as soon as done
        // is true and does nothing more once time runs out; the caller's assertions then report
        // the failure.
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private val navHost get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    /**
     * This is the fragment currently shown inside the nav host. It throws if the nav host shows
     * none.
     */
    private val screen get() = navHost.childFragmentManager.primaryNavigationFragment!!

    private fun media(name: String) = server.url.trimEnd('/') + "/media/" + name

    /**
     * A failed result and an empty store both give an empty list.
     */
    private fun stored() = runBlocking { streams.getCustomStreams().getOrNull().orEmpty() }

    /**
     * The returned value is the stored row's id, which later tests use to open or compare that
     * row.
     */
    private fun save(name: String, url: String) =
        runBlocking { streams.saveCustomStream(CustomStream(0, name, url, "", System.currentTimeMillis())).toInt() }

    /** The "My streams" page, shown over the overview as its tab would show it. */
    private fun openList(): CustomStreamListFragment {
        val list = CustomStreamListFragment()
        // The fragment is added straight into the nav host's container, on top of the overview,
        // and is not a navigation destination. commitNow makes its view exist before settle runs.
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, list).commitNow()
        settle()
        return list
    }

    private fun CustomStreamListFragment.rows(): List<String> {
        val recycler = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Reads only the rows the RecyclerView has laid out, which is all of them for the one or
        // two rows used here.
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.tvStreamName).text.toString() }
    }

    private fun openAddEdit(id: Int): AddEditStreamFragment {
        // Navigates by the EditStream route. Id 0 is the value these tests pass for a new stream.
        navHost.navController.navigate(EditStream(id))
        settle()
        return screen as AddEditStreamFragment
    }

    @Test
    fun aNewStreamIsSavedAndListedNewestFirst() {
        // Saved first, so its timestamp is older than the stream added through the form.
        save("Older", "http://example.com/older")
        val list = openList()
        list.requireView().findViewById<TextView>(R.id.fabAddStream).performClick()
        settle()
        // The add button must lead to the add/edit destination.
        assertEquals(R.id.fragmentAddEditStream, navHost.navController.currentDestination?.id)
        val form = screen as AddEditStreamFragment
        form.binding.etName.setText("Tone")
        form.binding.etUrl.setText(media("tone.wav"))
        form.binding.bSave.performClick()
        settle()

        // A successful save goes back to the overview. The list fragment added on top stays
        // attached and updates.
        assertEquals(R.id.nav_graph_tv_overview, navHost.navController.currentDestination?.id)
        // Newest first: "Tone" was saved after "Older", so it comes before it.
        assertEquals(listOf("Tone", "Older"), list.rows())
        assertEquals(media("tone.wav"), stored().first().url)
    }

    @Test
    fun editingLoadsTheStreamAndSavingReplacesIt() {
        val id = save("Old name", "http://example.com/a")
        val list = openList()
        // With a single row, this finds that row's edit button.
        list.requireView().findViewById<TextView>(R.id.bEditStream).performClick()
        settle()
        val form = screen as AddEditStreamFragment
        assertEquals("Old name", form.binding.etName.text.toString())
        assertEquals("http://example.com/a", form.binding.etUrl.text.toString())
        form.binding.etName.setText("New name")
        form.binding.bSave.performClick()
        settle()

        // The updated time is taken from the stored row itself, since saving sets it. The same id
        // and a single row show that the save replaced the row and did not add one.
        assertEquals(listOf(CustomStream(id, "New name", "http://example.com/a", "", stored().single().updated)), stored())
        assertEquals(listOf("New name"), list.rows())
    }

    @Test
    fun deletingAsksNamingTheStreamThenRemovesIt() {
        save("Gone soon", "http://example.com/b")
        val list = openList()
        list.requireView().findViewById<TextView>(R.id.bDeleteStream).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The prompt is the string resource formatted with the stream's name.
        assertEquals(app.getString(R.string.text_delete_stream_prompt, "Gone soon"), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertEquals(emptyList<CustomStream>(), stored())
        assertEquals(emptyList<String>(), list.rows())
        assertEquals(app.getString(R.string.text_deleted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingFromTheEditScreenGoesBack() {
        val id = save("Edited", "http://example.com/c")
        val form = openAddEdit(id)
        form.binding.bDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertEquals(emptyList<CustomStream>(), stored())
        assertEquals(R.id.nav_graph_tv_overview, navHost.navController.currentDestination?.id)
    }

    @Test
    fun anEmptyNameOrUrlIsNotSaved() {
        // Opens an empty form, since id 0 matches no stored row.
        val form = openAddEdit(0)
        // First attempt has a name but no url. The second attempt below has a url but an empty
        // name.
        form.binding.etName.setText("No address")
        form.binding.bSave.performClick()
        settle()
        form.binding.etName.setText("")
        form.binding.etUrl.setText("http://example.com/d")
        form.binding.bSave.performClick()
        settle()

        assertEquals(emptyList<CustomStream>(), stored())
        // Neither attempt leaves the form.
        assertEquals(R.id.fragmentAddEditStream, navHost.navController.currentDestination?.id)
        assertEquals(app.getString(R.string.toast_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun testingAUrlTheServerDoesNotHaveShowsTheError() {
        val form = openAddEdit(0)
        form.binding.etUrl.setText(media("missing.wav"))
        form.binding.bTest.performClick()
        // Waits until playing the missing file has failed and the error is shown on the url field.
        settleUntil { form.binding.tilUrl.error != null }

        assertEquals(app.getString(R.string.text_cannot_play_url), form.binding.tilUrl.error.toString())
        // A url that failed the test is never stored as verified.
        assertEquals("", form.viewModel.verifiedUrl.value)
    }

    @Test
    fun testingAUrlThatPlaysMarksItVerified() {
        val form = openAddEdit(0)
        form.binding.etUrl.setText(media("tone.wav"))
        form.binding.bTest.performClick()
        // Waits until the player has loaded the file and the view model has recorded the verified
        // url.
        settleUntil { form.viewModel.verifiedUrl.value.isNotEmpty() }

        assertEquals(media("tone.wav"), form.viewModel.verifiedUrl.value)
        assertEquals(android.view.View.VISIBLE, form.binding.tvUrlVerified.visibility)
    }

    @Test
    fun theStreamPlayerPlaysTheStoredUrl() {
        save("Tone", media("tone.wav"))
        // Clicks the row view two levels above the name text, which opens the stream player.
        openList().requireView().findViewById<View>(R.id.tvStreamName).let { it.parent.parent as View }.performClick()
        settle()
        val player = screen as StreamPlayerFragment

        val view = player.requireView()
        assertEquals("Tone", view.findViewById<TextView>(R.id.tvPlayerChannelTitle).text.toString())
        // The player's current media item must point at the stored url.
        val playing = view.findViewById<StyledPlayerView>(R.id.exoPlayer).player!!.currentMediaItem
        assertEquals(media("tone.wav"), playing?.localConfiguration?.uri.toString())

        view.findViewById<View>(R.id.bShare).performClick()
        // Sharing starts a chooser, and the shared intent is wrapped inside it as EXTRA_INTENT.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(media("tone.wav"), shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
