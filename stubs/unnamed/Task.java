/*
 * Stand-in for Play services' Task (com.google.android.gms.tasks.Task): the result of an
 * asynchronous operation, handed to a continuation.
 */
package unnamed;

/**
 * Has none of the methods of Play services' Task, such as isComplete or getResult.
 */
public abstract class Task<TResult> {
}
