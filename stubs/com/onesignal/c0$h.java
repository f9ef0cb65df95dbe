/*
 * Stand-in for the OneSignal SDK's location permission callback, which is not served here: it
 * keeps the answer it is given.
 */
package com.onesignal;

public class c0$h implements k1.t {
    public k1.w result;

    public void a(k1.w result) {
        this.result = result;
    }
}
