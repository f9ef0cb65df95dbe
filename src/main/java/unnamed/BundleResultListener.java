/*
 * Contract for a callback that receives an event name together with a Bundle of results.
 */
package unnamed;

import android.os.Bundle;

public interface BundleResultListener {

    void onResult(
            String eventName,
            Bundle resultBundle
    );
}
