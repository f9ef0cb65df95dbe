/*
 * Stand-in for the OneSignal SDK's REST client, which is not served here: a post is logged and
 * nothing is sent.
 */
package com.onesignal;

import android.util.Log;
import org.json.JSONObject;

public final class q1 {
    private q1() {
    }

    /** Posts the JSON to the API path. */
    public static void c(String path, JSONObject json, t1 handler) {
        Log.i("OneSignal", "POST " + path + " not sent: " + json);
    }
}
