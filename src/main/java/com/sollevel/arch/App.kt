package com.sollevel.arch

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

import androidx.work.Configuration

import java.io.File
import java.util.Locale

import unnamed.WorkScheduler
import unnamed.f20
import unnamed.fe2
import unnamed.m42
import unnamed.ya

class App : m42(), Configuration.Provider {

  override fun getWorkManagerConfiguration() =
    Configuration.Builder()
      .setMinimumLoggingLevel(Log.INFO)
      .build()

  /**
   * Always the device default locale, whatever context is passed.
   */
  override fun b(context: Context): Locale = Locale.getDefault()

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    Log.i("MultiDex", "Installing application")
    // When fe2.b is true, no patching is attempted and only the message is logged.
    val message = if (fe2.b) {
      "VM has multidex support, MultiDex support library is disabled."
    } else {
      try {
        val info: ApplicationInfo? = try {
          applicationInfo
        } catch (e: RuntimeException) {
          Log.w(
            "MultiDex",
            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
            e
          )
          null
        }
        if (info == null) {
          Log.i(
            "MultiDex",
            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
          )
          // Leaves attachBaseContext without the final log line; super has already run.
          return
        }
        fe2.c(this, File(info.sourceDir), File(info.dataDir))
        "install done"
      } catch (e: Exception) {
        Log.e("MultiDex", "MultiDex installation failure", e)
        // Any install failure is rethrown, so startup stops instead of continuing unpatched.
        throw RuntimeException("MultiDex installation failed (${e.message}).")
      }
    }
    Log.i("MultiDex", message)
  }

  override fun onCreate() {
    super.onCreate()
    
    // Logger, OneSignal and WorkManager initializers list dependencies in a(), all on initializers
    // registered above them.
    ya.b(this).apply {
      c(KoinInitializer::class.java)
      c(FirebaseInitializer::class.java)
      c(MobileAdsInitializer::class.java)
      c(LoggerInitializer::class.java)
      c(OneSignalInitializer::class.java)
      c(WorkManagerInitializer::class.java)
    }
    
    // Resolve the scheduler from the root scope and enqueue its work.
    val workScheduler = lazy<WorkScheduler>(LazyThreadSafetyMode.SYNCHRONIZED) {
      f20.i(this).a.a().a(WorkScheduler::class, null, null)
    }.value
    // Enqueues the request on every process start.
    workScheduler.workManager.c(workScheduler.workRequest)
  }
}
