/*
 * Binder stub that decodes incoming transactions and dispatches them to the OfflineUtilsImpl it
 * casts itself to. Code 1 carries an Intent, code 2 a callback binder plus two strings, and code 3
 * has no arguments and dispatches a session event. Other codes return false. Every handled code
 * writes a no-exception reply.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;

public abstract class OfflineUtilsStub extends BinderStub implements OfflineUtils {
    public static final int NO_FLAGS = 0;

    public OfflineUtilsStub() {
        super("com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code == 2) {
                // Arguments are read in the order the caller wrote them, the callback binder first
                // and then the two strings.
                OfflineCallback asInterface = OfflineCallback.Stub.asInterface(data.readStrongBinder());
                String readString = data.readString();
                String readString2 = data.readString();
                // The end check runs after all arguments are read and before the implementation is
                // called.
                BinderParcels.checkEnd(data);
                ((OfflineUtilsImpl) this).handleRequest(asInterface, readString, readString2);
            } else if (code != 3) {
                // Returning false leaves unknown codes unhandled, with no reply written.
                return false;
            } else {
                OfflineUtilsImpl offlineUtilsImpl = (OfflineUtilsImpl) this;
                offlineUtilsImpl.dispatcher.dispatch(new SessionEvent(offlineUtilsImpl.session));
            }
        } else {
            Intent intent = (Intent) BinderParcels.readParcelable(data, Intent.CREATOR);
            BinderParcels.checkEnd(data);
            ((OfflineUtilsImpl) this).handleIntent(intent);
        }
        reply.writeNoException();
        return true;
    }
}
