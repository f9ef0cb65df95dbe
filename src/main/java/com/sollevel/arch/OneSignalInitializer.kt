/*
 * Sets up OneSignal with an app id and three fields, but not in TV mode. It depends on
 * FirebaseInitializer, so Firebase starts first.
 */
package com.sollevel.arch

import android.content.Context

import com.onesignal.OneSignal

import androidx.startup.Initializer
import unnamed.isTvMode
import unnamed.OneSignalDisplayOption

class OneSignalInitializer : Initializer<Unit> {

  override fun dependencies(): List<Class<out Initializer<*>>> =
    listOf(FirebaseInitializer::class.java)

  override fun create(context: Context) {
    val isTv = context.isTvMode()
    // Only when not running in TV mode.
    if (isTv.not()) {
      // OneSignal Initialization
      OneSignal.initWithContext(context)
      // setAppId follows initWithContext, and the field writes below follow both.
      OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

      OneSignal.n = OneSignalDisplayOption.D

      OneSignal.g = 7
      OneSignal.f = 1
    }
  }
}
