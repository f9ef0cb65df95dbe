/*
 * Wraps a Callable as a two-argument suspend lambda whose body just runs the callable and returns
 * its value. invoke builds a fresh copy through create, then drives invokeSuspend with
 * Unit.INSTANCE. That runs the callable on the calling thread, with no suspension. The coroutine
 * scope argument is accepted but not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.Callable;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$2", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class ExecuteContinuation extends SuspendLambdaBase implements SuspendFunction2 {
    public final Callable<Object> $callable;

    public ExecuteContinuation(Callable<Object> callable, Continuation<? super ExecuteContinuation> continuation) {
        // The arity of 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) continuation);
        this.$callable = callable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteContinuation(this.$callable, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        // The incoming resume value is checked first, so the callable runs only once that check
        // has returned normally.
        ResultHelpers.throwOnFailure(obj);
        return this.$callable.call();
    }

    // Each call builds a fresh instance through create and starts it with Unit.INSTANCE, so runs share no state
    // besides the callable.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            return ((ExecuteContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the callable's checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
