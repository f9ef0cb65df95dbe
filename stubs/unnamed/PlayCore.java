/*
 * Stand-in for Play Core's overlay service interfaces, which are not served here.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

interface LmdCallback extends IInterface {
}

interface LmdOverlayService extends IInterface {
    void startOverlay(String name, Bundle bundle, LmdCallback callback) throws RemoteException;

    void updateOverlay(Bundle bundle, LmdCallback callback) throws RemoteException;

    void removeOverlay(Bundle bundle, LmdCallback callback) throws RemoteException;
}
