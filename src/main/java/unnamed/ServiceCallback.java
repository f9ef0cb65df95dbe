/*
 * Binder callback interface for attach with a wrapper and string, detach, received bytes, progress
 * and status values, and finish.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onAttach(IObjectWrapper wrapper, String str);

    void onDetach();

    void onDataReceived(byte[] data);

    void onProgress(int i);

    void onStatusChanged(int i);

    void onFinish();
}
