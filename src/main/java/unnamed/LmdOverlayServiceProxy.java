/*
 * A client-side binder proxy for an overlay service, identified by the descriptor string passed to
 * the superclass. Each method obtains a Parcel from obtainData, writes its arguments in a fixed
 * order and sends it with transactOneway. Transaction codes are 1 for start, 2 for update and 3
 * for remove. The receiving side must read the same codes and the same argument order.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LmdOverlayServiceProxy extends BinderProxy implements LmdOverlayService {
    public LmdOverlayServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.lmd.protocol.ILmdOverlayService");
    }

    @Override // unnamed.LmdOverlayService
    public final void startOverlay(String name, Bundle bundle, LmdCallback lmdCallback) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(name);
        ParcelUtils.writeParcelable(parcel, bundle);
        ParcelUtils.writeInterface(parcel, lmdCallback);
        transactOneway(1, parcel);
    }

    @Override // unnamed.LmdOverlayService
    public final void removeOverlay(Bundle bundle, LmdCallback lmdCallback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeParcelable(parcel, bundle);
        ParcelUtils.writeInterface(parcel, lmdCallback);
        // Remove uses code 3 even though it is declared before update, which uses 2.
        transactOneway(3, parcel);
    }

    @Override // unnamed.LmdOverlayService
    public final void updateOverlay(Bundle bundle, LmdCallback lmdCallback) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeParcelable(parcel, bundle);
        ParcelUtils.writeInterface(parcel, lmdCallback);
        transactOneway(2, parcel);
    }
}
