/*
 * Collects a Kotlin flow by handing each emitted value, cast to Item, to a callback. emit returns
 * Unit without suspending, and a value that is not an Item throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConsumerAction<T> implements FlowCollector {
    public final Function1<Item, Unit> callback;

    public ConsumerAction(Function1<? super Item, Unit> callback) {
        this.callback = (Function1<Item, Unit>) callback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Item item = (Item) obj;
        this.callback.invoke(item);
        return Unit.INSTANCE;
    }
}
