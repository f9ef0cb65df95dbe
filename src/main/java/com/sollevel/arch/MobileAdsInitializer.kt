/*
 * Starts the mobile ads SDK once per process. A pair of flags checked under lock stops repeat
 * runs. Then, under settingsLock, it connects the client, registers an init listener and request
 * configuration, loads the ad flags and chooses which thread runs initialization.
 */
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
    MobileAdsSettingsManager.getInstance().apply {
      // initializing is set before this lock is released, so a second concurrent call sees it and
      // returns.
      synchronized(lock) {
        // A repeat call, or one after initialized is set, returns without doing anything.
        if (initializing || initialized) {
          return
        }
        initializing = true
      }

      synchronized(settingsLock) {
        try {
          connect(context)
          client.addInitListener(AdsInitListener(this))
          client.setRequestConfiguration(AdRequestConfiguration())
        } catch (e: RemoteException) {
          AdsClientLog.error("MobileAdsSettingManager initialization failed", e)
        }
        AdFlagKeys.load(context)

        // Choose the thread the SDK initialization runs on.
        if (AdsInitThreadFlag.BACKGROUND.value() as Boolean && AdFlagValues.INSTANCE.flags.get(AdFlagKeys.INIT_ON_BG_THREAD) as Boolean) {
          AdsClientLog.info("Initializing on bg thread")
          // In this branch and the SECONDARY one the task is only queued, so create returns before
          // SDK initialization finishes.
          AdsInitExecutors.BACKGROUND.execute(InitOnBackgroundTask(this, context))
        } else if (AdsInitThreadFlag.SECONDARY.value() as Boolean && AdFlagValues.INSTANCE.flags.get(AdFlagKeys.INIT_ON_BG_THREAD) as Boolean) {
          AdsInitExecutors.SECONDARY.execute(InitOnSecondExecutorTask(this, context))
        } else {
          AdsClientLog.info("Initializing on calling thread")
          // Runs synchronously while settingsLock is still held.
          initialize(context)
        }
      }
    }
  }
}
