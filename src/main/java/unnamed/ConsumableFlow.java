package unnamed;

public interface ConsumableFlow<T> extends kotlinx.coroutines.flow.Flow<T> {
    /**
     * collect takes a collector and a continuation, and its declared result type is only Object.
     */
    Object collect(f21<? super T> flowCollector, z20<? super b84> continuation);
}
