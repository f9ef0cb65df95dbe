package com.sollevel.arch

import android.content.Context

import unnamed.WorkScheduler
import unnamed.ck1
import unnamed.jh4

class WorkManagerInitializer : ck1<WorkScheduler> {

  override fun a(): List<Class<out ck1<*>>> =
    listOf(KoinInitializer::class.java)

  /**
   * Only wraps jh4.f(context); nothing is enqueued here.
   */
  override fun b(context: Context): WorkScheduler =
    jh4.f(context).let(::WorkScheduler)
}
