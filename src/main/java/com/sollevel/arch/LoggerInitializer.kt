package com.sollevel.arch

import android.content.Context

import unnamed.DebugLogTree
import androidx.startup.Initializer as ck1
import timber.log.Timber

class LoggerInitializer : ck1<Unit> {

  override fun dependencies(): List<Class<out ck1<*>>> =
    listOf(KoinInitializer::class.java)

  override fun create(context: Context) {
    Timber.plant(DebugLogTree())
  }
}
