/*
 * Starts Firebase under the app name "TvRadio-GR", then sets Crashlytics data collection from the
 * debug boolean resource. It stores that choice and updates the arbiter's completion state while
 * holding the arbiter's lock. It lists no dependencies, and OneSignalInitializer depends on it, so
 * Firebase is up before OneSignal starts.
 */
package com.sollevel.arch

import android.content.Context

import com.sollevel.tvradio_gr.R

import androidx.startup.Initializer
import unnamed.getBooleanRes
import unnamed.TaskCompletionSource
import unnamed.FirebaseCrashlytics
import unnamed.FirebaseApp

class FirebaseInitializer : Initializer<Unit> {

  override fun dependencies(): List<Class<out Initializer<*>>> =
    emptyList()

  override fun create(context: Context) {
    val firebaseApp = FirebaseApp.c()
    firebaseApp.a()
    FirebaseApp.g(context, firebaseApp.c, "TvRadio-GR")
    
    val crashlytics = FirebaseCrashlytics.i()
    // Crashlytics collection stays off in debug builds.
    val collectionEnabled: Boolean? = !context.getBooleanRes(R.bool.debug)
    // Every write below happens inside synchronized(arbiter), so other threads locking the same
    // object see the flag, its stored copy and the completion state change together.
    val arbiter = crashlytics.a.b
    synchronized(arbiter) {
      if (collectionEnabled != null) {
        arbiter.f = false
      }
      val resolved = if (collectionEnabled != null) {
        collectionEnabled
      } else {
        val arbiterApp = arbiter.b
        arbiterApp.a()
        arbiter.a(arbiterApp.a)
      }
      arbiter.g = resolved
      // The resolved flag is also persisted under "firebase_crashlytics_collection_enabled"; for
      // example, a debug build (R.bool.debug true) stores false here.
      val editor = arbiter.a.edit()
      if (collectionEnabled != null) {
        editor.putBoolean("firebase_crashlytics_collection_enabled", collectionEnabled)
      } else {
        editor.remove("firebase_crashlytics_collection_enabled")
      }
      editor.apply()
      // arbiter.c guards d and e: d is completed once while b() holds, and replaced with a fresh
      // TaskCompletionSource otherwise.
      synchronized(arbiter.c) {
        if (arbiter.b()) {
          if (!arbiter.e) {
            arbiter.d.d(null)
            arbiter.e = true
          }
        } else if (arbiter.e) {
          arbiter.d = TaskCompletionSource()
          arbiter.e = false
        }
      }
    }
  }
}
