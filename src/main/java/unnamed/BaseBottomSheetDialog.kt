/*
 * An abstract bottom-sheet fragment that inflates a subclass-chosen data-binding layout, builds
 * its own dialog and feeds view-model event streams into the view's lifecycle. Android calls
 * onCreateDialog, then onCreateView, which stores the binding, then onViewCreated, which attaches
 * the lifecycle owner, starts event collection and runs the subclass hooks. Subclasses supply the
 * layout id, view model and both init hooks.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseBottomSheetDialog<VM : BaseViewModel, DB : ViewDataBinding>() : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so every read through binding must come after that call.
     */
    private var _binding: ViewDataBinding by autoCleaned(onDestroy = { })

    /**
     * Picks one callback by network state; if none is given for the offline case, it shows the
     * no-internet string.
     */
    inline fun runIfNetworkAvailable(
        crossinline onNetworkAvailable: () -> Unit,
        crossinline onNetworkUnavailable: () -> Unit = { showToast(R.string.text_no_internet) },
    ) {
        try {
            if (isNetworkAvailable(requireContext())) {
                onNetworkAvailable()
            } else {
                onNetworkUnavailable()
            }
        } catch (error: Throwable) {
            // failures are silently ignored
        }
    }

    val lazyDependency: AnalyticsLogger by inject()

    fun trackEvent(params: EventParams) {
        lazyDependency.logEventBundle(params)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    abstract fun initViews()

    abstract fun initObservers()

    val binding: DB get() = _binding as DB

    lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With the view lifecycle as owner, LiveData bound in the layout updates only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled on stop;
            // events run in a child launch because collect suspends, letting the toast stream be
            // collected alongside.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { getViewModel().events.collect { handleEvent(it) } }
                getViewModel().toastEvents.collect { showToast(it) }
            }
        }
        // The hooks run after the lifecycle owner is set, so bindings they create can observe
        // LiveData.
        initViews()
        initObservers()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(this))

        // Dismissing slides the sheet down instead of closing it at once.
        bottomSheetDialog.dismissWithAnimation = true

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false for attach leaves adding the root to the container to the fragment
        // framework.
        _binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false,
        )

        return binding.root
    }

}
