package com.sollevel.arch

import android.content.Context

import unnamed.KoinSetup
import unnamed.aw1
import unnamed.ck1
import unnamed.hc1

class KoinInitializer : ck1<Unit> {

  override fun a(): List<Class<out ck1<*>>> =
    emptyList()

  override fun b(context: Context) {
    val setup = KoinSetup(context, this)
    val globalContext = hc1.A
    // The lock stops a concurrent start from registering a second application.
    synchronized(globalContext) {
      val application = aw1.b.a()
      globalContext.a(application)
      setup.invoke(application)
      application.a()
    }
  }
}
