/*
 * Base continuation that carries a coroutine context and keeps the intercepted continuation, so
 * the context's interceptor can be told when it completes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineContinuation extends BaseContinuation {
    public final CoroutineContext context;
    public transient Continuation<Object> intercepted;

    public CoroutineContinuation(Continuation<Object> continuation) {
        // Takes the caller's context; a null continuation leaves the context null, and getContext
        // then rejects it.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Only a separate intercepted wrapper is handed back; nothing is done when none was made
        // or when it is this object.
        if (continuation != null && continuation != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key.KEY);
            // An intercepted continuation implies an interceptor in the context, so its absence
            // fails here.
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).onComplete(continuation);
        }
        // Marks this continuation as completed after release.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public CoroutineContinuation(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }
}
