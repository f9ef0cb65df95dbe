package com.sollevel.arch

import android.content.Context
import android.util.Log

import androidx.multidex.MultiDex
import androidx.work.Configuration

import java.util.Locale

import unnamed.WorkScheduler
import unnamed.AppTheme
import unnamed.PreferenceRepository
import unnamed.firstBlocking
import org.koin.android.ext.android.getKoin
import unnamed.LocalizationApplication
import androidx.startup.AppInitializer

class App : LocalizationApplication(), Configuration.Provider {

  override fun getWorkManagerConfiguration() =
    Configuration.Builder()
      .setMinimumLoggingLevel(Log.INFO)
      .build()

  /**
   * Always the device default locale, whatever context is passed.
   */
  override fun getDefaultLanguage(context: Context): Locale = Locale.getDefault()

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    // Logs "Installing application", then that the VM has multidex support, or patches the class loader.
    MultiDex.install(this)
  }

  override fun onCreate() {
    super.onCreate()
    
    // Logger, OneSignal and WorkManager initializers list dependencies in dependencies(), all on initializers
    // registered above them.
    AppInitializer.getInstance(this).apply {
      initializeComponent(KoinInitializer::class.java)
      initializeComponent(FirebaseInitializer::class.java)
      initializeComponent(MobileAdsInitializer::class.java)
      initializeComponent(LoggerInitializer::class.java)
      initializeComponent(OneSignalInitializer::class.java)
      initializeComponent(WorkManagerInitializer::class.java)
    }
    
    // Resolve the scheduler from the root scope and enqueue its work.
    val workScheduler = lazy<WorkScheduler>(LazyThreadSafetyMode.SYNCHRONIZED) {
      getKoin().get<WorkScheduler>(WorkScheduler::class, null, null)
    }.value
    // Enqueues the request on every process start.
    workScheduler.workManager.enqueue(workScheduler.workRequest)
    // The stored night mode applies from the first screen.
    AppTheme.nightMode = getKoin().get<PreferenceRepository>().nightMode.firstBlocking()
  }
}
