/*
 * Collector that captures a single emitted value into a shared ValueHolder and then stops the
 * collection by throwing.
 */
package unnamed;

public final class SuspendingEmitter implements ValueCollector<Object> {
    public final ValueHolder collector;

    public SuspendingEmitter(ValueHolder collector) {
        this.collector = collector;
    }

    // Stores the emitted value and aborts the collection
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation<? super EmptyResult> continuation) {
        this.collector.value = value;
        // The value is written before the throw, so whoever catches the abort can read it from the
        // holder. emit never returns normally, and the exception is given this emitter.
        throw new AbortCollectionException(this);
    }
}
