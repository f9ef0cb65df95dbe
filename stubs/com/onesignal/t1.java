/* Stand-in for the OneSignal SDK's REST response handler, which is not served here. */
package com.onesignal;

public final class t1 {
    public final Object callback;

    public t1(Object callback) {
        this.callback = callback;
    }
}
