package com.sollevel.arch

import android.content.Context
import android.os.RemoteException

import androidx.startup.Initializer as ck1
import unnamed.d47
import unnamed.e97
import unnamed.g96
import unnamed.gd5
import unnamed.h87
import unnamed.kp5
import unnamed.s37
import unnamed.uy5
import unnamed.wn5
import unnamed.y86

class MobileAdsInitializer : ck1<Unit> {
  override fun dependencies(): List<Class<out ck1<*>>> =
    emptyList()
  
  override fun create(context: Context) {
    e97.a().apply {
      synchronized(a) {
        // A repeat call, or one after d is set, returns without doing anything.
        if (c || d) {
          return
        }
        c = true
      }

      synchronized(e) {
        try {
          d(context)
          f.M2(h87(this))
          f.w4(uy5())
        } catch (e: RemoteException) {
          g96.h("MobileAdsSettingManager initialization failed", e)
        }
        // Runs even after a RemoteException was logged.
        wn5.c(context)

        // Choose the thread the SDK initialization runs on.
        if (kp5.a.e() as Boolean && gd5.d.c.a(wn5.S7) as Boolean) {
          g96.b("Initializing on bg thread")
          y86.a.execute(s37(this, context))
        } else if (kp5.b.e() as Boolean && gd5.d.c.a(wn5.S7) as Boolean) {
          y86.b.execute(d47(this, context))
        } else {
          g96.b("Initializing on calling thread")
          // Runs synchronously while lock e is still held.
          c(context)
        }
      }
    }
  }
}
