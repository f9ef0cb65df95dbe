/* Stand-in for the OneSignal SDK's REST response handler, which is not served here. */
package com.onesignal;

public final class RestResponseHandler {
    public final Object callback;

    public RestResponseHandler(Object callback) {
        this.callback = callback;
    }
}
