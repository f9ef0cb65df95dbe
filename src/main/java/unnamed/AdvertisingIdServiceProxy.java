/*
 * Client-side helper for binder calls to a remote advertising-ID service. obtainInterfaceParcel
 * starts a request parcel stamped with the service's interface token, the caller writes its
 * arguments, and transactAndRead sends it and returns the reply. transactAndRead recycles the
 * request parcel, so callers must not reuse it afterward.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdServiceProxy implements IInterface {

    public final IBinder binder;

    public AdvertisingIdServiceProxy(IBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel obtainInterfaceParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return parcel;
    }

    /**
     * On success the reply is returned unrecycled, so the caller owns it and must recycle it.
     */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, which sends control to
            // the catch block that recycles the reply.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
