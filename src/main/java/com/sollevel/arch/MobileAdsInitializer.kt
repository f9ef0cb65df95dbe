package com.sollevel.arch

import android.content.Context
import android.os.RemoteException

import androidx.startup.Initializer
import unnamed.InitOnSecondExecutorTask
import unnamed.MobileAdsSettingsManager
import unnamed.AdsClientLog
import unnamed.AdFlagValues
import unnamed.AdsInitListener
import unnamed.AdsInitThreadFlag
import unnamed.InitOnBackgroundTask
import unnamed.AdRequestConfiguration
import unnamed.AdFlagKeys
import unnamed.AdsInitExecutors

class MobileAdsInitializer : Initializer<Unit> {
  override fun dependencies(): List<Class<out Initializer<*>>> =
    emptyList()
  
  override fun create(context: Context) {
    MobileAdsSettingsManager.a().apply {
      synchronized(a) {
        // A repeat call, or one after d is set, returns without doing anything.
        if (c || d) {
          return
        }
        c = true
      }

      synchronized(e) {
        try {
          d(context)
          f.M2(AdsInitListener(this))
          f.w4(AdRequestConfiguration())
        } catch (e: RemoteException) {
          AdsClientLog.h("MobileAdsSettingManager initialization failed", e)
        }
        // Runs even after a RemoteException was logged.
        AdFlagKeys.c(context)

        // Choose the thread the SDK initialization runs on.
        if (AdsInitThreadFlag.a.e() as Boolean && AdFlagValues.d.c.a(AdFlagKeys.S7) as Boolean) {
          AdsClientLog.b("Initializing on bg thread")
          AdsInitExecutors.a.execute(InitOnBackgroundTask(this, context))
        } else if (AdsInitThreadFlag.b.e() as Boolean && AdFlagValues.d.c.a(AdFlagKeys.S7) as Boolean) {
          AdsInitExecutors.b.execute(InitOnSecondExecutorTask(this, context))
        } else {
          AdsClientLog.b("Initializing on calling thread")
          // Runs synchronously while lock e is still held.
          c(context)
        }
      }
    }
  }
}
