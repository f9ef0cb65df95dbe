/*
 * Base for a connection to a remote ad request service: a failed connection passes an
 * AdServiceException with code 1 to the shared ServiceResultFuture, and destroy marks the object
 * destroyed under the lock.
 */
package unnamed;

import android.os.Binder;

public abstract class RemoteAdServiceConnection implements GmsClientCallbacks.ConnectionCallbacks, GmsClientCallbacks.ConnectionFailedListener {
    public AdRequestService serviceProxy;
    public AdServiceClient requestHandler;
    public final ServiceResultFuture dispatcher = new ServiceResultFuture();
    public final Object lock = new Object();
    public boolean connected = false;
    public boolean destroyed = false;

    @Override
    public final void onConnectionSuspended(int errorCode) {
        AdsClientLog.info("Cannot connect to remote service, fallback to local instance.");
    }

    @Override
    public void onConnectionFailed(ConnectionResult cause) {
        AdsClientLog.info("Disconnected from remote ad request service.");
        dispatcher.b(new AdServiceException(1));
    }

    public final void destroy() {
        // Holding the lock keeps the destroyed flag and the handler call together with respect to
        // other code using the same lock.
        synchronized (lock) {
            destroyed = true;
            // requestHandler.h() runs only when a() or e() reports true; requestHandler must
            // already be set or this throws NullPointerException.
            if (requestHandler.a() || requestHandler.e()) {
                requestHandler.h();
            }
            // Flushes binder commands queued by this thread to the kernel before destroy returns.
            Binder.flushPendingCommands();
        }
    }
}
