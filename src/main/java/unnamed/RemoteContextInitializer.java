/*
 * On construction, unwraps a Context from the host and, if one is obtained, wraps a ContextHandler
 * for it and hands it back to the host. Null-pointer and remote failures at either step are logged
 * instead of thrown.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class RemoteContextInitializer implements RemoteDelegate {
    public final RemoteContextHost remote;

    public RemoteContextInitializer(RemoteContextHost host) {
        Context context;
        this.remote = host;
        try {
            context = (Context) ObjectHolder.unwrap(host.getContextWrapper());
        } catch (NullPointerException | RemoteException e) {
            RemoteLog.error("", e);
            context = null;
        }
        if (context != null) {
            ContextHandler handler = new ContextHandler(context);
            try {
                host.setHandlerWrapper(new ObjectHolder(handler));
            } catch (RemoteException e2) {
                RemoteLog.error("", e2);
            }
        }
    }
}
