/*
 * Binder interface with one call that takes two strings.
 */
package unnamed;

import android.os.IInterface;

public interface GassClearcutCallback extends IInterface {
    void logEvent(String first, String second);
}
