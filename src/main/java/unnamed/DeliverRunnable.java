package unnamed;

public final class DeliverRunnable implements Runnable {
    public final Owner owner;
    public final Requests.Request request;
    public final Callbacks.Callback callback;

    public DeliverRunnable(Owner owner, Requests.Request request, Callbacks.Callback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The request's payload and the callback go to the owner's handler on the running thread.
        owner.handler.handle(request.payload(), callback);
    }
}
