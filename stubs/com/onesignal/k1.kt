/*
 * Stand-in for the OneSignal push SDK, which is not served here: it records the context, app id
 * and settings it is given and shows nothing.
 */
package com.onesignal

import android.content.Context
import android.util.Log
import unnamed.o33

object k1 {
    @JvmField var appContext: Context? = null
    @JvmField var appId: String? = null
    @JvmField var n: o33? = null
    @JvmField var g = 0
    @JvmField var f = 0

    /** Starts the SDK with the app's context. */
    @JvmStatic
    fun A(context: Context) {
        appContext = context.applicationContext
        Log.i("OneSignal", "OneSignal initialized")
    }

    /** Sets the OneSignal app id. */
    @JvmStatic
    fun S(id: String) {
        appId = id
    }

    /** Asks for the push permission: records the request, shows nothing. */
    @JvmStatic
    fun I(fallbackToSettings: Boolean, callback: Any?) {
        Log.i("OneSignal", "push permission prompt (fallbackToSettings=$fallbackToSettings)")
    }

    /** A permission request's callback. */
    interface t

    /** A permission answer. */
    enum class w { PERMISSION_GRANTED, PERMISSION_DENIED }

    /** Told whether the permission was granted. */
    interface x {
        fun a(isGranted: Boolean)
    }
}
