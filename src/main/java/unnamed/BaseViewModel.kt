/*
 * Gives screen view models three channels to the UI. Shared flows carry one-off events and toasts,
 * state flows carry the loading, content and error flags, and a replaying flow carries the last
 * LoadState. Each one-off send is a coroutine on viewModelScope that waits for a collector, so it
 * is cancelled with the view model. The helper names are aliases: every launch variant calls
 * viewModelScope.launch, and each on... pair calls onLoaded or onError.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: one-off events for the screen (navigation, toasts, messages,
 * submitted actions), the loading/content/error state, and coroutine launchers on viewModelScope.
 * Events wait until the screen collects them.
 */
abstract class BaseViewModel() : ViewModel() {

    constructor(preferenceRepository: PreferenceRepository) : this()

    /** Navigation directions, submitted actions, [Toast] and [Message] events for the screen. */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    private val toastEventsMutable = MutableSharedFlow<Int>(extraBufferCapacity = 16)

    /** String resources to show as short toasts. */
    val toastEvents: Flow<Int> = toastEventsMutable.asSharedFlow()

    private val loadingMutable = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingMutable.asStateFlow()

    private val contentMutable = MutableStateFlow(false)
    val isContentVisible: StateFlow<Boolean> = contentMutable.asStateFlow()

    private val errorMutable = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = errorMutable.asStateFlow()

    /**
     * With replay 1, a screen that subscribes later gets the latest state. setState uses tryEmit,
     * which does not suspend and returns false without emitting when a collector has not yet taken
     * the previous state.
     */
    private val stateMutable = MutableSharedFlow<LoadState>(replay = 1)

    /** The load state the view model set last, then each one it sets. */
    val loadState: Flow<LoadState> = stateMutable.asSharedFlow()

    fun setState(state: LoadState) {
        stateMutable.tryEmit(state)
    }

    fun navigate(directions: NavDirections) {
        send(events, directions)
    }

    /** Hands an action (navigation directions or a screen action) to the screen. */
    fun submitAction(action: Any) {
        send(events, action)
    }

    open fun refresh() {}

    fun showToast(@StringRes res: Int) {
        send(toastEventsMutable, res)
    }

    fun invokeVmAction(@StringRes res: Int) = showToast(res)

    fun showMessage(message: String) {
        send(events, Message(message))
    }

    /** Emits once the screen collects, so an event sent before the screen starts is not lost. */
    private fun <T> send(flow: MutableSharedFlow<T>, event: T) {
        viewModelScope.launch {
            flow.subscriptionCount.first { it > 0 }
            flow.emit(event)
        }
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    fun launchSuspend(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    fun execute(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    fun showLoading() {
        loadingMutable.value = true
    }

    fun hideLoading() {
        loadingMutable.value = false
    }

    /**
     * Also ends loading, so a successful load needs only this call.
     */
    fun showContent() {
        contentMutable.value = true
        loadingMutable.value = false
    }

    fun hideContent() {
        contentMutable.value = false
    }

    fun showError(error: Throwable? = null) {
        // A null argument becomes an IllegalStateException, so the flow holds a value whenever an
        // error is shown; null in the flow means no error.
        errorMutable.value = error ?: IllegalStateException()
    }

    /**
     * Sets a generic error and queues the resource as a toast.
     */
    fun showError(@StringRes res: Int) {
        showError()
        showToast(res)
    }

    fun resetError() {
        errorMutable.value = null
    }

    fun clearError() = resetError()

    /** Ends a failed load: loading stops and the content stays hidden. */
    fun finishError() {
        loadingMutable.value = false
        contentMutable.value = false
    }

    fun onLoaded() {
        resetError()
        showContent()
    }

    /**
     * Example: onError(null) leaves error holding an IllegalStateException, with isLoading and
     * isContentVisible both false.
     */
    fun onError(error: Throwable? = null) {
        showError(error)
        finishError()
    }

    fun onLoadSuccess() = onLoaded()

    fun onLoadError(error: Throwable? = null) = onError(error)

    fun onDataLoaded() = onLoaded()

    fun onDataError(error: Throwable? = null) = onError(error)

    /**
     * Collection runs in the view model's coroutine context while the LiveData has active
     * observers.
     */
    fun <T> Flow<T>.toLiveData(): LiveData<T> = asLiveData(viewModelScope.coroutineContext)
}
