/*
 * A two-argument suspend lambda that runs a Callable once and hands the outcome to a
 * CompletableContinuation. invoke and create both build a fresh copy that shares the same callable
 * and continuation, and invoke then runs the body at once. The body completes the continuation
 * with the returned value, or with a wrapped failure if the call throws. Errors therefore reach
 * whoever waits on the continuation instead of propagating out of the lambda.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.Callable;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$4$job$1", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class CoroutinesRoomExecuteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable<Object> $callable;
    public final CompletableContinuation<Object> $continuation;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is ignored and completion becomes the new copy's continuation. The
        // body runs synchronously before Unit is returned.
        CoroutinesRoomExecuteJob job = new CoroutinesRoomExecuteJob(this.$callable, this.$continuation, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    public CoroutinesRoomExecuteJob(Callable<Object> callable, CompletableContinuation<Object> completableContinuation, Continuation<? super CoroutinesRoomExecuteJob> continuation) {
        // The 2 is the lambda's arity, which matches Function2.
        super(2, (Continuation) continuation);
        this.$callable = callable;
        this.$continuation = completableContinuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CoroutinesRoomExecuteJob(this.$callable, this.$continuation, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelpers.throwOnFailure(result);
        try {
            Object value = this.$callable.call();
            this.$continuation.complete(value);
        } catch (Throwable th) {
            // Any Throwable, errors included, is passed on through ResultHelpers.createFailure, so
            // invokeSuspend itself always returns Unit.
            this.$continuation.complete(ResultHelpers.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}
