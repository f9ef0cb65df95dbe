/*
 * Sets the owner's enabled state to true, then dispatches the request built with enabled set to
 * true.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ToggleCallable implements Callable {
    public final ToggleController owner;
    public final ToggleRequest request;

    public ToggleCallable(final ToggleController owner, final ToggleRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object call() {
        // The enabled flag is set before dispatch, so code run by the dispatch already sees it as
        // true.
        owner.enabledState.set(Boolean.TRUE);
        final ToggleDispatcher dispatcher = owner.dispatcher;
        request.setEnabled(true);
        dispatcher.dispatch(request.build());
        return null;
    }
}
