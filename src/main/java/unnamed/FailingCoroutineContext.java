/*
 * Wraps an execution context together with a Throwable. Every shown operation simply forwards to
 * the wrapped context, so lookups, removals, combining and folding behave as they do on the
 * delegate. None of those operations reads the stored cause.
 */
package unnamed;

public final class FailingCoroutineContext implements ExecutionContext {
    public final Throwable cause;
    public final ExecutionContext delegate;

    public FailingCoroutineContext(Throwable throwable, ExecutionContext context) {
        cause = throwable;
        delegate = context;
    }

    @Override
    public final ExecutionContext without(ExecutionContext.Key<?> key) {
        return delegate.without(key);
    }

    @Override
    public final <E extends ExecutionContext.Element> E elementFor(ExecutionContext.Key<E> key) {
        return delegate.elementFor(key);
    }

    @Override
    public final ExecutionContext combine(ExecutionContext context) {
        return delegate.combine(context);
    }

    @Override
    public final <R> R fold(R r, BinaryFunction<? super R, ? super ExecutionContext.Element, ? extends R> op) {
        return delegate.fold(r, op);
    }
}
