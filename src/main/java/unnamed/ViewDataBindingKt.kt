package unnamed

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
    viewDataBinding.o = true // flag stays raised while the registration runs
    try {
        return viewDataBinding.w(localFieldId, flow, StateFlowListenerFactory)
    } finally {
        viewDataBinding.o = false
    }
}

private object StateFlowListenerFactory : q50 {
    override fun a(
        binding: ViewDataBinding?,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>,
    ): jf4<Flow<Any>> = StateFlowListener(binding, localFieldId, referenceQueue).C
}

private class StateFlowListener(
    binding: ViewDataBinding?,
    localFieldId: Int,
    referenceQueue: ReferenceQueue<ViewDataBinding>
) : rn2 {

    val C = jf4(binding, localFieldId, this, referenceQueue)
    var B: Job? = null
    var A: WeakReference<LifecycleOwner>? = null

    override fun a(lifecycleOwner: LifecycleOwner?) {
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
            C.c?.let { startCollection(lifecycleOwner, it) }
        }
    }

    override fun b(ref: Any?) {
        B?.cancel()
        B = null
    }

    override fun c(ref: Any?) {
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
                val binding = C.a()
                if (binding != null) {
                    binding.h(
                        C.b,
                        C.c,
                        0
                    )
                }
            }
        }
    }
}
