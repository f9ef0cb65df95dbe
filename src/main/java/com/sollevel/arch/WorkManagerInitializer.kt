/*
 * Wraps the WorkManager instance for the context in a WorkScheduler once Koin has started; App
 * separately takes its WorkScheduler from Koin and enqueues that scheduler's work request.
 */
package com.sollevel.arch

import android.content.Context

import unnamed.WorkScheduler
import androidx.startup.Initializer
import androidx.work.WorkManager

class WorkManagerInitializer : Initializer<WorkScheduler> {

  override fun dependencies(): List<Class<out Initializer<*>>> =
    listOf(KoinInitializer::class.java)

  /**
   * Only wraps WorkManager.getInstance(context); nothing is enqueued here.
   */
  override fun create(context: Context): WorkScheduler =
    WorkManager.getInstance(context).let(::WorkScheduler)
}
