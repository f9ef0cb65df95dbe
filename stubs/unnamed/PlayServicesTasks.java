/*
 * Stand-in for the Play services task-result pieces the merged library file ResourceStringHelper
 * uses: a result listener, the listener a load reports to, and the owner whose callbacks are told
 * of the result.
 */
package unnamed;

interface ResultListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}

interface Listener {
}

interface ResultCallbacks {
    void onCompleted(Listener listener);

    void onFailed(Listener listener, Throwable error);
}

/** Holds the callbacks told of each listener's result. */
final class Owner {
    final CallbackState state = new CallbackState();

    static final class CallbackState {
        ResultCallbacks callbacks;
    }
}
