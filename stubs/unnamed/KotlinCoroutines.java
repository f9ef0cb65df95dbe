/*
 * Stand-in for Kotlin's coroutine context and continuation types under the names the library
 * files use: ExecutionContext (a coroutine context; both spellings of its operations, each
 * defaulting to the other) and its fold function.
 */
package unnamed;

interface BinaryFunction<A, B, R> {
    R invoke(A a, B b);
}

interface ExecutionContext {
    interface Key<E extends Element> {
    }

    interface Element extends ExecutionContext {
    }

    <R> R fold(R initial, BinaryFunction<? super R, ? super Element, ? extends R> operation);

    default ExecutionContext minusKey(Key<?> key) {
        return without(key);
    }

    default ExecutionContext without(Key<?> key) {
        return minusKey(key);
    }

    default <E extends Element> E get(Key<E> key) {
        return elementFor(key);
    }

    default <E extends Element> E elementFor(Key<E> key) {
        return get(key);
    }

    /**
     * Kotlin's CoroutineContext.plus has its own merging default, but here plus and combine only
     * call each other, so an implementation must override one of them.
     */
    default ExecutionContext plus(ExecutionContext context) {
        return combine(context);
    }

    default ExecutionContext combine(ExecutionContext context) {
        return plus(context);
    }
}

/** kotlin.Result's failure helpers. */
final class ResultHelpers {
    static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}

/** A continuation that is completed once with a result value (or a failure from createFailure). */
interface CompletableContinuation<T> {
    void complete(Object result);
}

/** The base of compiled continuations: keeps the completion to resume. */
abstract class BaseContinuation implements kotlin.coroutines.Continuation<Object> {
    final kotlin.coroutines.Continuation<Object> completion;

    BaseContinuation(kotlin.coroutines.Continuation<Object> completion) {
        this.completion = completion;
    }

    /**
     * This is empty here, whereas Kotlin's ContinuationImpl hands the intercepted continuation
     * back to its interceptor and then marks it completed.
     */
    public void releaseIntercepted() {
    }
}

/** Marks a continuation already released; it can be neither read nor resumed. */
final class CompletedContinuation implements kotlin.coroutines.Continuation<Object> {
    static final CompletedContinuation INSTANCE = new CompletedContinuation();

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }
}

/** Intercepts continuations; told when an intercepted one completes. */
interface ContinuationInterceptor extends kotlin.coroutines.CoroutineContext.Element {
    final class Key implements kotlin.coroutines.CoroutineContext.Key<ContinuationInterceptor> {
        static final Key KEY = new Key();
    }

    void onComplete(kotlin.coroutines.Continuation<?> continuation);
}

/** kotlin.jvm.internal.Intrinsics under its shortened name: equality and null checks. */
final class KotlinIntrinsics {
    static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    static void c(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    static void f(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}

/** A suspend function of two arguments. */
interface SuspendFunction2 {
    Object invoke(Object p1, Object p2);
}

/** The base of compiled suspend lambdas: arity and completion; create makes a copy, invokeSuspend runs the body. */
@SuppressWarnings("rawtypes")
abstract class SuspendLambdaBase implements kotlin.coroutines.Continuation {
    final int arity;
    final kotlin.coroutines.Continuation<Object> completion;

    SuspendLambdaBase(int arity, kotlin.coroutines.Continuation<Object> completion) {
        this.arity = arity;
        this.completion = completion;
    }

    abstract kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion);

    abstract Object invokeSuspend(Object result) throws Exception;

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        return completion.getContext();
    }

    /** Runs the body with the result and hands its outcome to the completion unless it suspended. */
    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable e) {
            outcome = kotlin.ResultKt.createFailure(e);
        }
        // The outcome goes straight to the completion, whereas Kotlin's BaseContinuationImpl also
        // releases the intercepted continuation and climbs a chain of such completions in a loop
        // rather than by recursion.
        if (outcome != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(outcome);
        }
    }
}

/** Kotlin's Unit as the flow collector's completion type. */
final class EmptyResult {
}

/** A flow collector. */
interface ValueCollector<T> {
    Object emit(T value, kotlin.coroutines.Continuation<? super EmptyResult> continuation);
}

/** Holds the value taken from a flow. */
final class ValueHolder {
    Object value;

    ValueHolder() {
    }

    ValueHolder(Object value) {
        this.value = value;
    }
}

/** Thrown by a collector to end a flow's collection early; it names the collector. */
final class AbortCollectionException extends java.util.concurrent.CancellationException {
    final transient Object owner;

    /**
     * This records a full stack trace, whereas kotlinx.coroutines' AbortFlowException skips the
     * trace outside debug mode.
     */
    AbortCollectionException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
