/*
 * Builds a Koin application, lets KoinSetup configure it and starts it as the global container;
 * LoggerInitializer and WorkManagerInitializer list it as a dependency.
 */
package com.sollevel.arch

import android.content.Context

import unnamed.KoinSetup
import org.koin.core.KoinApplication
import androidx.startup.Initializer
import org.koin.core.context.GlobalContext

class KoinInitializer : Initializer<Unit> {

  override fun dependencies(): List<Class<out Initializer<*>>> =
    emptyList()

  override fun create(context: Context) {
    val setup = KoinSetup(context, this)
    val globalContext = GlobalContext
    // Holding the GlobalContext lock makes init, setup and start a single step.
    synchronized(globalContext) {
      val application = KoinApplication.init()
      setup.invoke(application)
      globalContext.startKoin(application)
    }
  }
}
