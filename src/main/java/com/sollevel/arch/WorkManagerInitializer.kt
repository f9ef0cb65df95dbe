package com.sollevel.arch

import android.content.Context

import unnamed.WorkScheduler
import androidx.startup.Initializer as ck1
import androidx.work.WorkManager as jh4

class WorkManagerInitializer : ck1<WorkScheduler> {

  override fun dependencies(): List<Class<out ck1<*>>> =
    listOf(KoinInitializer::class.java)

  /**
   * Only wraps jh4.getInstance(context); nothing is enqueued here.
   */
  override fun create(context: Context): WorkScheduler =
    jh4.getInstance(context).let(::WorkScheduler)
}
