/*
 * Defines the add and edit stream screen's contract: its button callbacks, the events its view
 * model emits, its navigation arguments and the view model itself. The view model keeps the form
 * fields in state flows and exposes them as LiveData for binding. It loads an existing stream when
 * given a non-zero id. On save or delete it emits an event, which collectEvents delivers to the
 * screen while the view is active.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgs
import com.google.android.exoplayer2.source.MediaSource
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import unnamed.deleteStream as deleteStoredStream

/** The buttons of the add/edit stream screen. */
interface AddEditStreamActions {
    fun onUrlInfoClick()
    fun onSaveClick()
    fun onTestClick()
    fun onStopClick()
    fun onDeleteClick(name: String)
}

/** What the add/edit stream view model tells its screen. */
data class AddEditStreamEvent(val type: Int) {
    companion object {
        /** A stream was saved, new or edited. */
        const val NEW_STREAM_SAVED = 1
        const val STREAM_DELETED = 2
    }
}

/** The add/edit stream screen's argument: the stream's id, 0 for a new one. */
data class AddEditStreamFragmentArgs(val navigationId: Int = 0) : NavArgs {
    /**
     * A bundle without navigationId gives 0, which the view model reads as a new stream.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AddEditStreamFragmentArgs(bundle.getInt("navigationId", 0))
    }
}

/** The stream player's argument. */
data class StreamPlayerArgs(val streamId: Int = -1) : NavArgs {
    companion object {
        /**
         * A bundle without streamId gives -1.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StreamPlayerArgs(bundle.getInt("streamId", -1))
    }
}

/** Collects the view model's [AddEditStreamEvent]s while the screen's view is at least [state]. */
fun BindingFragment<*, *>.collectEvents(state: Lifecycle.State, block: (AddEditStreamEvent) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels the collection when the view drops below state and starts a
        // new one when it climbs back.
        viewLifecycleOwner.repeatOnLifecycle(state) {
            // Events of any other type on the flow are skipped.
            viewModel.events.filterIsInstance<AddEditStreamEvent>().collect { block(it) }
        }
    }
}

/**
 * The add/edit screen's state: the fields, the URL under test in the preview player and the one
 * seen playing. [streamId] 0 adds a new stream; another id loads that stream to edit.
 */
class AddEditStreamViewModel(
    val streamId: Int,
    val streamRepository: GetCustomStreamByIdUseCase,
    private val saveCustomStream: SaveCustomStreamUseCase,
    val deleteCustomStreamUseCase: DeleteCustomStreamUseCase,
) : BaseViewModel() {

    val name = MutableStateFlow("")
    val url = MutableStateFlow("")

    /** The stored stream's description, kept when it is saved again. */
    val typeState = MutableStateFlow("")

    /** The stored stream's name, for the delete prompt. */
    val labelState = MutableStateFlow("")

    val testedUrl = MutableStateFlow("")
    val verifiedUrl = MutableStateFlow("")

    /** The URL the preview player is given; empty when stopped. */
    val playerUrl: StateFlow<String> = testedUrl
    val urlToPlay: LiveData<String> = testedUrl.toLiveData()

    val isBuffering = MutableStateFlow(false)
    val isPlaying = MutableStateFlow(false)

    var mediaSource: MediaSource? = null

    val nameText: LiveData<String> = name.toLiveData()
    val urlText: LiveData<String> = url.toLiveData()
    val bufferingState: LiveData<Boolean> = isBuffering.toLiveData()
    /**
     * True only when a verified URL exists and matches the field after both are trimmed. For
     * example, a field of " abc " with abc verified gives true, and an empty verified URL always
     * gives false.
     */
    val verifiedState: LiveData<Boolean> =
        combine(url, verifiedUrl) { url, verified -> verified.isNotEmpty() && url.trim() == verified.trim() }.toLiveData()

    init {
        // Id 0 skips loading and leaves the fields empty for a new stream.
        if (streamId != 0) launch { LoadEditStreamCoroutine(this@AddEditStreamViewModel, streamId).run() }
    }

    /** Stores the stream, new or replacing the one edited; an empty name or URL is not saved. */
    fun saveStream() {
        val name = name.value.trim()
        val url = url.value.trim()
        // A name or URL made only of spaces counts as empty after trimming.
        if (name.isEmpty() || url.isEmpty()) {
            showToast(R.string.toast_error)
            return
        }
        launch {
            // Id 0 is passed through unchanged; typeState keeps the loaded description, and the
            // current time is stored with the stream.
            saveCustomStream(CustomStream(streamId, name, url, typeState.value, System.currentTimeMillis()))
            // The event follows the save in the same coroutine, so it is sent only after the save
            // call returns.
            submitAction(AddEditStreamEvent(AddEditStreamEvent.NEW_STREAM_SAVED))
        }
    }

    fun deleteStream() {
        launch {
            // Calls the top-level deleteStream through its import alias; the bare name here would
            // call this member again.
            deleteStoredStream()
            submitAction(AddEditStreamEvent(AddEditStreamEvent.STREAM_DELETED))
        }
    }
}
