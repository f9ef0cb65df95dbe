/*
 * An iterator whose hasNext is a Kotlin suspend call resolving to a Boolean.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AsyncIterator<E> {
    E next();

    Object hasNext(Continuation<? super Boolean> continuation);
}
