/*
 * Binder interface contract with one method that returns AdvertisingIdInfo.
 */
package unnamed;

import android.os.IInterface;

public interface AdIdServiceInterface extends IInterface {
    AdvertisingIdInfo getInfo();
}
