/*
 * Stand-in for the OneSignal push SDK, which is not served here: it records the context, app id
 * and settings it is given and shows nothing.
 */
package com.onesignal

import android.content.Context
import android.util.Log
import unnamed.OneSignalDisplayOption

object OneSignal {
    @JvmField var appContext: Context? = null
    @JvmField var appId: String? = null
    @JvmField var n: OneSignalDisplayOption? = null
    @JvmField var g = 0
    @JvmField var f = 0

    /** Starts the SDK with the app's context. */
    @JvmStatic
    fun initWithContext(context: Context) {
        appContext = context.applicationContext
        Log.i("OneSignal", "OneSignal initialized")
    }

    /** Sets the OneSignal app id. */
    @JvmStatic
    fun setAppId(id: String) {
        appId = id
    }

    /** Asks for the push permission: records the request, shows nothing. */
    @JvmStatic
    fun promptForPushNotifications(fallbackToSettings: Boolean, callback: Any?) {
        Log.i("OneSignal", "push permission prompt (fallbackToSettings=$fallbackToSettings)")
    }

    /** A permission request's callback. */
    interface PermissionPromptCallback

    /** A permission answer. */
    enum class PromptActionResult { PERMISSION_GRANTED, PERMISSION_DENIED }

    /** Told whether the permission was granted. */
    interface PermissionResponseHandler {
        fun a(isGranted: Boolean)
    }
}
