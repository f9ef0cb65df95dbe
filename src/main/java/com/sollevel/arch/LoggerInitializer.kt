/*
 * Plants a DebugLogTree in Timber, ordered after KoinInitializer through its dependency list.
 */
package com.sollevel.arch

import android.content.Context

import unnamed.DebugLogTree
import androidx.startup.Initializer
import timber.log.Timber

class LoggerInitializer : Initializer<Unit> {

  override fun dependencies(): List<Class<out Initializer<*>>> =
    listOf(KoinInitializer::class.java)

  override fun create(context: Context) {
    Timber.plant(DebugLogTree())
  }
}
