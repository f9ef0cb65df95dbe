/*
 * Stand-in for Kotlin's coroutine context and continuation types under the names the library
 * files use: ExecutionContext (a coroutine context; both spellings of its operations, each
 * defaulting to the other), its fold function, and q30/z20 (context element and key, continuation).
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

    default ExecutionContext plus(ExecutionContext context) {
        return combine(context);
    }

    default ExecutionContext combine(ExecutionContext context) {
        return plus(context);
    }
}

final class q30 {
    interface a extends kotlin.coroutines.CoroutineContext.Element {
    }

    interface b<E extends a> extends kotlin.coroutines.CoroutineContext.Key<E> {
    }
}

interface z20<T> extends kotlin.coroutines.Continuation<T> {
}
