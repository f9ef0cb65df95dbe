/*
 * Singleton ExecutionContext holding no elements. Lookups find nothing, removing a key returns the
 * same context, folding returns the initial value, and adding another context yields that context
 * itself.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements ExecutionContext, Serializable {

    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final ExecutionContext minusKey(ExecutionContext.Key<?> key) {
        NullChecks.checkParameter(key, "key");
        return this;
    }

    @Override
    public final <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
        NullChecks.checkParameter(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * With no elements, the operation is never invoked.
     */
    @Override
    public final <R> R fold(R initial, BinaryFunction<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        NullChecks.checkParameter(context, "context");
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
