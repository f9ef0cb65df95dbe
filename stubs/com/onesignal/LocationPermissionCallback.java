/*
 * Stand-in for the OneSignal SDK's location permission callback, which is not served here: it
 * keeps the answer it is given.
 */
package com.onesignal;

public class LocationPermissionCallback implements OneSignal.PermissionPromptCallback {
    public OneSignal.PromptActionResult result;

    public void a(OneSignal.PromptActionResult result) {
        this.result = result;
    }
}
