/*
 * Coroutine context element that wraps continuations through lift and receives continuations back
 * through onComplete. Key identifies it in a context, and BEGIN_VALUE is 0.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface SourceOperator extends CoroutineContext.Element {
    public static final int BEGIN_VALUE = createBeginValue();

    final class Key implements CoroutineContext.Key<SourceOperator> {
        public static final Key KEY = new Key();
    }

    static int createBeginValue() {
        return 0;
    }

    <T> Continuation<T> lift(Continuation<? super T> continuation);

    void onComplete(Continuation<?> continuation);
}
