/*
 * Chains an asynchronous step: applying it builds a new future from the source through the
 * factory, then transforms that future asynchronously with the next function, running on the
 * context's executor.
 */
package unnamed;

import java.util.Objects;

public final class ChainedFunction implements Function {
    public final ChainContext context;
    public final Factory factory;
    public final Source source;
    public final Function next;

    public ChainedFunction(ChainContext context, Factory factory, Source source, Function next) {
        this.context = context;
        this.factory = factory;
        this.source = source;
        this.next = next;
    }

    @Override
    public final Result apply(Object o) {
        ChainContext context = this.context;
        Factory factory = this.factory;
        Source source = this.source;
        Function next = this.next;
        Input input = (Input) o;
        // Throws NullPointerException before the factory is called if no context was supplied.
        Objects.requireNonNull(context);
        return FutureChains.transformAsync(factory.create(source), next, context.executor);
    }
}
