package com.sollevel.arch

import android.content.Context

import com.onesignal.k1

import androidx.startup.Initializer as ck1
import unnamed.isTvMode
import unnamed.o33

class OneSignalInitializer : ck1<Unit> {

  /**
   * Declaring this dependency makes Firebase start before OneSignal.
   */
  override fun dependencies(): List<Class<out ck1<*>>> =
    listOf(FirebaseInitializer::class.java)

  override fun create(context: Context) {
    val isTv = context.isTvMode()
    // Only when not running in TV mode.
    if (isTv.not()) {
      // OneSignal Initialization
      k1.A(context)
      k1.S("YOUR_ONESIGNAL_APP_ID")

      k1.n = o33.D

      k1.g = 7
      k1.f = 1
    }
  }
}
