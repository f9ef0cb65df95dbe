/*
 * Base fragment that inflates a data-binding layout, ties it to the view lifecycle and forwards
 * channel actions, navigation and refreshes to its view model. onCreateView inflates layoutId and
 * stores the binding in an auto-cleaned delegate that _binding reads. onViewCreated sets the
 * binding's lifecycle owner, collects toast and event flows while started and restores the
 * toolbar, then calls initViews and initObservers. onResume applies toolbar and focus mode from
 * the open hooks and logs a screen view through a Koin-resolved analytics logger.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ComponentCallbacks
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import com.sollevel.core.tools.AutoCleanedValue
import com.sollevel.feature_app_intro.IntroFragment
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

abstract class BindingFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    companion object {
        /**
         * Holds the _binding property reference so onCreateView can call the delegate's setValue
         * directly with a real KProperty.
         */
        private val bindingProperties = arrayOf(BindingFragment<*, *>::_binding)
    }

    abstract val layoutId: Int
    abstract val screenId: Int

    abstract fun initViews()
    abstract fun initObservers()
    abstract val viewModel: VM

    var savedTimestamp: Long = 0L

    /**
     * Resolved from Koin on first access under a lock; every event and screen-view log goes
     * through this one instance.
     */
    val viewModelLazy: Lazy<AnalyticsLogger> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this))
    /**
     * onBindingCleared is passed as the delegate's onDestroy callback.
     */
    val bindingDelegate: AutoCleanedValue<DB> = autoCleaned(onDestroy = { onBindingCleared() })

    @SuppressLint("InlinedApi")
    fun hideSystemUi() {
        // runCatching swallows any exception from reading the binding or setting the flags, so a
        // failed call does nothing.
        runCatching {
            _binding.root.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    fun showSystemUi() {
        runCatching {
            _binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    fun unlockOrientation() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    fun handleChannelResult(channel: TvChannel2) {
        // runCatching is inline, so each return below leaves handleChannelResult itself; any
        // exception thrown inside is dropped rather than propagated.
        runCatching {
            if (!NetworkChecker.isOnline(requireContext())) {
                showToast(R.string.text_no_internet)
                return
            }

            // Audio maps to Primary and video, embed and remote map to Secondary; unsupported
            // streams show an error toast, and any other code does nothing.
            val action = when (channel.streamType.toCode()) {
                StreamType.AUDIO -> ChannelAction.Primary(channel.id)
                StreamType.VIDEO, StreamType.EMBED, StreamType.REMOTE -> ChannelAction.Secondary(channel.id)
                StreamType.UNSUPPORTED -> {
                    showToast(R.string.text_error)
                    return
                }
                else -> return
            }

            submitAction(action)
        }
    }

    /** Shows a load state's message. */
    fun handleChannelResult(state: LoadState) = ToastHelper.show(state.message, requireContext())

    fun sendEvent(event: EventParams) {
        viewModelLazy.value.logEventBundle(event)
    }

    /**
     * logEvent, trackEvent and the EventParams overload of submitAction are aliases that all end
     * in sendEvent.
     */
    fun logEvent(event: EventParams) = sendEvent(event)

    fun trackEvent(event: EventParams) = sendEvent(event)

    fun submitAction(action: ChannelAction) {
        viewModel.submitAction(action)
    }

    /** Hands stream navigation (EditStream, OpenStream) to the view model. */
    fun submitAction(action: NavDirections) {
        viewModel.submitAction(action)
    }

    fun submitAction(event: EventParams) = sendEvent(event)

    fun requestRefresh() {
        viewModel.refresh()
    }

    fun navigateUp(): Boolean = findNavController().navigateUp()

    val _binding: DB by bindingDelegate

    val binding: DB
        @JvmName("binding") get() = _binding

    fun getBinding(): DB = _binding

    override fun onResume() {
        super.onResume()

        (activity as? ToolbarActivity)?.toolbarController?.apply {
            // shouldHideToolbar is true for every fragment except an IntroFragment, so by default
            // the toolbar is hidden.
            if (shouldHideToolbar()) hideToolbar() else showToolbar()
        }

        (activity as? ScreenModeController)?.apply {
            if (isDefaultScreenMode()) {
                exitFocusMode()
            } else {
                enterFocusMode()
            }
        }

        viewModelLazy.value.logScreenView(screenId, activity)
    }

    open fun onBindingCleared() {
        // no op
    }

    open fun shouldHideToolbar(): Boolean {
        return this !is IntroFragment
    }

    open fun isDefaultScreenMode(): Boolean {
        return true
    }

    open fun shouldSkipToolbar(): Boolean = false

    fun setupToolbar(toolbar: Toolbar) {
        // The cast throws ClassCastException if the host activity is not a ToolbarActivity.
        if (!shouldSkipToolbar()) {
            (requireActivity() as ToolbarActivity)
                .toolbarManager
                .attach(toolbar)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets the binding observe LiveData with the view's lifecycle rather than the fragment's.
        _binding.lifecycleOwner = viewLifecycleOwner

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Toasts are collected in a child coroutine because collect suspends. Both
                // collections are cancelled when the view drops below STARTED and restart when it
                // returns.
                launch { viewModel.toastEvents.collect { showToast(it) } }
                viewModel.events.collect { handleEvent(it) }
            }
        }

        (requireActivity() as ToolbarActivity)
            .toolbarController
            ?.restoreToolbar()
        // Subclass setup runs only after the binding, collectors and toolbar are in place.
        initViews()
        initObservers()
    }

    /**
     * Final, so subclasses supply only layoutId. The inflated binding is stored in bindingDelegate
     * before the root view is returned.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DB>(inflater, layoutId, container, false)
        bindingDelegate.setValue(
            this,
            bindingProperties[0],
            binding
        )
        return binding.root
    }

    class ViewModelInitializer(private val callbacks: ComponentCallbacks) : Function0<AnalyticsLogger> {
        override fun invoke(): AnalyticsLogger {
            return callbacks.getKoin().get()
        }
    }

}
