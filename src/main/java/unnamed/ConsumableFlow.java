package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow sub-interface that redeclares collect in its compiled suspend form, with collector and
 * continuation.
 */
public interface ConsumableFlow<T> extends kotlinx.coroutines.flow.Flow<T> {
    Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);
}
