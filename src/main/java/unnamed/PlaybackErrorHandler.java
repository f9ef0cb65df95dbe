/*
 * Execution-context element that handles a Throwable and may throw reflection exceptions. The
 * nested Factory singleton is its context key.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface PlaybackErrorHandler extends ExecutionContext.Element {
    void handleInvocationError(Throwable error) throws IllegalAccessException, InvocationTargetException;

    final class Factory implements ExecutionContext.Key<PlaybackErrorHandler> {
        public static final PlaybackErrorHandler.Factory FACTORY = new PlaybackErrorHandler.Factory();

    }
}
