/*
 * Callback that maps a finished Task to a result and may throw.
 */
package unnamed;

public interface TaskContinuation<TResult, TContinuationResult> {
  TContinuationResult then(Task<TResult> task) throws Exception;
}
