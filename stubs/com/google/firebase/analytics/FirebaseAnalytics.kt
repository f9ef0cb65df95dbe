/*
 * Stand-in for Firebase Analytics, which is not served here: events and user properties are
 * written to the log, nothing is sent.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import unnamed.AnalyticsClient

class FirebaseAnalytics private constructor() {
    @JvmField val a = AnalyticsClient()

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "event $name ${params?.keySet()?.sorted()?.associateWith { params.get(it) } ?: emptyMap<String, Any?>()}")
    }

    companion object {
        const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
