/*
 * Stand-in for the OneSignal SDK's REST client, which is not served here: a post is logged and
 * nothing is sent.
 */
package com.onesignal;

import android.util.Log;
import org.json.JSONObject;

public final class OneSignalRestClient {
    private OneSignalRestClient() {
    }

    /** Posts the JSON to the API path. */
    public static void c(String path, JSONObject json, RestResponseHandler handler) {
        Log.i("OneSignal", "POST " + path + " not sent: " + json);
    }
}
