/*
 * Binder client proxy for the named remote interface. createAdOverlay writes the wrapper into a
 * parcel, makes remote call 1, and returns the binder read from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdOverlayCreatorProxy extends BinderProxy implements AdOverlayCreator {
    public AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    @Override
    public final IBinder createAdOverlay(DynamicWrapper wrapper) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, wrapper);
        Parcel reply = callRemote(1, parcel);
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled only after its binder has been read; reading it after recycling
        // would use a released parcel.
        reply.recycle();
        return binder;
    }
}
