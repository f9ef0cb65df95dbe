/*
 * A fold step that adds one element to an accumulated coroutine context. Any existing entry with
 * the element's key is removed first, and the context is rebuilt so that a SourceOperator entry,
 * if present, ends up outermost in the chain.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextMerger extends Lambda implements Function2 {
    public static final ContextMerger INSTANCE = new ContextMerger();

    public ContextMerger() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineContext coroutineContext = (CoroutineContext) p1;
        CoroutineContext.Element element = (CoroutineContext.Element) p2;
        Intrinsics.checkNotNullParameter(coroutineContext, "");
        Intrinsics.checkNotNullParameter(element, "element");
        // Removing the element's key first means a new element replaces an old one with the same
        // key rather than sitting beside it.
        CoroutineContext remaining = coroutineContext.minusKey(element.getKey());
        CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // Nothing else is left, so the element alone is the whole context.
        if (remaining == emptyContext) {
            return element;
        }
        // Read kept as in the compiled code; the value is not used.
        int id = SourceOperator.BEGIN_VALUE;
        SourceOperator.Key key = SourceOperator.Key.KEY;
        SourceOperator sourceOperator = (SourceOperator) remaining.get(key);
        if (sourceOperator == null) {
            return new CombinedContext(remaining, element);
        }
        // Example: remaining = A + S (S the SourceOperator) and element E gives rest = A, and the
        // result is Combined(Combined(A, E), S).
        CoroutineContext rest = remaining.minusKey(key);
        if (rest == emptyContext) {
            // Only the SourceOperator was left, so the element goes inside and the SourceOperator
            // stays outermost.
            return new CombinedContext(element, sourceOperator);
        }
        return new CombinedContext(new CombinedContext(rest, element), sourceOperator);
    }
}
