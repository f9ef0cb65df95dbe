/*
 * Lets data binding observe a Kotlin Flow as a binding field. observeFlow registers the flow
 * through updateRegistration, using a factory that creates one StateFlowListener per field. Each
 * listener collects its flow in the lifecycle owner's lifecycleScope and reports every emission as
 * a field change. Collection starts once both an owner and a flow are known, whichever of the two
 * arrives first, and only one job runs per listener.
 */
package androidx.databinding

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

// =================================================
// =            ViewDataBinding helpers            =
// =================================================

fun observeFlow(
    viewDataBinding: ViewDataBinding,
    localFieldId: Int,
    flow: Flow<*>?
): Boolean {
    viewDataBinding.mInStateFlowRegisterObserver = true // flag stays raised while the registration runs
    try {
        return viewDataBinding.updateRegistration(localFieldId, flow, StateFlowListenerFactory)
    } finally {
        // This runs in finally, so the flag is cleared even when registration throws.
        viewDataBinding.mInStateFlowRegisterObserver = false
    }
}

private object StateFlowListenerFactory : CreateWeakListener {
    override fun create(
        binding: ViewDataBinding?,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>,
    ): WeakListener<Flow<Any>> = StateFlowListener(binding, localFieldId, referenceQueue).weakListener
}

private class StateFlowListener(
    binding: ViewDataBinding?,
    localFieldId: Int,
    referenceQueue: ReferenceQueue<ViewDataBinding>
) : ObservableReference<Flow<Any>> {

    val weakListener = WeakListener(binding, localFieldId, this, referenceQueue)
    var observerJob: Job? = null
    var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    override fun getListener() = weakListener

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // If the held owner is the same object, or both are null, nothing changes and the running
        // job continues.
        if (lifecycleOwnerRef?.get() === lifecycleOwner) return

        observerJob?.cancel()

        // Clearing the owner cancels collection, which stays stopped until a new owner is set.
        if (lifecycleOwner == null) {
            lifecycleOwnerRef = null
        } else {
            lifecycleOwnerRef = WeakReference(lifecycleOwner)
            // Restarts collection only if the weak listener already holds a flow.
            weakListener.target?.let { startCollection(lifecycleOwner, it) }
        }
    }

    override fun removeListener(ref: Flow<Any>?) {
        observerJob?.cancel()
        observerJob = null
    }

    override fun addListener(ref: Flow<Any>?) {
        @Suppress("UNCHECKED_CAST")
        val flow = ref as Flow<Any>?
        val lifecycleOwner = lifecycleOwnerRef?.get()
        // Without an owner, the flow is kept only as the weak listener's target, and
        // setLifecycleOwner starts collecting it later.
        if (lifecycleOwner != null && flow != null) {
            startCollection(lifecycleOwner, flow)
        }
    }

    fun startCollection(lifecycleOwner: LifecycleOwner, flow: Flow<Any>) {
        // Cancelling the previous job first keeps a single collection per listener.
        observerJob?.cancel()

        observerJob = lifecycleOwner.lifecycleScope.launchWhenCreated {
            flow.collect {
                // The binding is held weakly, so once it has been collected, later emissions are
                // ignored.
                val binding = weakListener.binder
                if (binding != null) {
                    // The emitted value itself is not used; the binding is given the listener's
                    // current target for this field id.
                    binding.handleFieldChange(
                        weakListener.mLocalFieldId,
                        weakListener.target,
                        0
                    )
                }
            }
        }
    }
}
