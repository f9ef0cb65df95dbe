package unnamed;

import android.os.Binder;

public abstract class RemoteAdServiceConnection implements ij.a, ij.b {
    public p46 serviceProxy;
    public w36 requestHandler;
    public final v96 dispatcher = new v96();
    public final Object lock = new Object();
    public boolean connected = false;
    public boolean destroyed = false;

    @Override
    public final void q0(int errorCode) {
        g96.b("Cannot connect to remote service, fallback to local instance.");
    }

    @Override
    public void F(q00 cause) {
        g96.b("Disconnected from remote ad request service.");
        dispatcher.b(new x87(1));
    }

    /**
     * Runs under lock so that destroyed is set before the handler is shut down.
     */
    public final void destroy() {
        synchronized (lock) {
            destroyed = true;
            // The handler is shut down only when one of its two checks is true.
            if (requestHandler.a() || requestHandler.e()) {
                requestHandler.h();
            }
            // Pushes any Binder commands queued on this thread to the kernel now.
            Binder.flushPendingCommands();
        }
    }
}
