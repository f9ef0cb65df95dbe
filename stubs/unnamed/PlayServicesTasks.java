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


interface ResultCallbacks {
    void onCompleted(Listener listener);

    void onFailed(Listener listener, Throwable error);
}

/** Holds the callbacks told of each listener's result, and the handler requests are delivered to. */
final class Owner {
    final CallbackState state = new CallbackState();
    final Handler handler;

    Owner(Handler handler) {
        this.handler = handler;
    }

    interface Handler {
        void handle(Object payload, Callbacks.Callback callback);
    }

    static final class CallbackState {
        ResultCallbacks callbacks;
    }
}
