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
        viewDataBinding.mInStateFlowRegisterObserver = false
    }
}

private object StateFlowListenerFactory : CreateWeakListener {
    override fun create(
        binding: ViewDataBinding?,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>,
    ): WeakListener<Flow<Any>> = StateFlowListener(binding, localFieldId, referenceQueue).C
}

private class StateFlowListener(
    binding: ViewDataBinding?,
    localFieldId: Int,
    referenceQueue: ReferenceQueue<ViewDataBinding>
) : ObservableReference<Flow<Any>> {

    val C = WeakListener(binding, localFieldId, this, referenceQueue)
    var B: Job? = null
    var A: WeakReference<LifecycleOwner>? = null

    override fun getListener() = C

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // An unchanged owner, including null to null, keeps the running collection.
        if (A?.get() === lifecycleOwner) return

        // Stops collection tied to the previous owner before switching.
        B?.cancel()

        if (lifecycleOwner == null) {
            A = null
        } else {
            // A weak reference does not keep the owner from being collected.
            A = WeakReference(lifecycleOwner)
            // Restarts collection only if C already holds a flow.
            C.target?.let { startCollection(lifecycleOwner, it) }
        }
    }

    override fun removeListener(ref: Flow<Any>?) {
        B?.cancel()
        B = null
    }

    override fun addListener(ref: Flow<Any>?) {
        @Suppress("UNCHECKED_CAST")
        val flow = ref as Flow<Any>?
        val lifecycleOwner = A?.get()
        // Collection starts only with a live owner and a non-null flow.
        if (lifecycleOwner != null && flow != null) {
            startCollection(lifecycleOwner, flow)
        }
    }

    fun startCollection(lifecycleOwner: LifecycleOwner, flow: Flow<Any>) {
        // Cancels any earlier job so at most one collection runs per listener.
        B?.cancel()

        B = lifecycleOwner.lifecycleScope.launchWhenCreated {
            flow.collect {
                // Emitted values are ignored; each emission only notifies the binding, and nothing
                // happens once it is gone.
                val binding = C.binder
                if (binding != null) {
                    binding.handleFieldChange(
                        C.mLocalFieldId,
                        C.target,
                        0
                    )
                }
            }
        }
    }
}
