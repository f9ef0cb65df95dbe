package com.sollevel.arch

import android.content.Context

import unnamed.KoinSetup
import org.koin.core.KoinApplication as aw1
import androidx.startup.Initializer as ck1
import org.koin.core.context.GlobalContext as hc1

class KoinInitializer : ck1<Unit> {

  override fun dependencies(): List<Class<out ck1<*>>> =
    emptyList()

  override fun create(context: Context) {
    val setup = KoinSetup(context, this)
    val globalContext = hc1
    // The lock stops a concurrent start from registering a second application.
    synchronized(globalContext) {
      val application = aw1.init()
      setup.invoke(application)
      globalContext.startKoin(application)
    }
  }
}
