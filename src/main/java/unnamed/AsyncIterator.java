package unnamed;

public interface AsyncIterator<E> {
    E next();

    Object hasNext(Continuation<? super Boolean> continuation);
}
