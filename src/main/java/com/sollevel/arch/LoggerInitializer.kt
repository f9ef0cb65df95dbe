package com.sollevel.arch

import android.content.Context

import unnamed.a11
import unnamed.ck1
import unnamed.dx3

class LoggerInitializer : ck1<Unit> {

  override fun a(): List<Class<out ck1<*>>> =
    listOf(KoinInitializer::class.java)

  override fun b(context: Context) {
    val forest = dx3.a
    val tree: dx3.b = a11()
    require(tree !== forest) { "Cannot plant Timber into itself." }
    val trees = dx3.b
    synchronized(trees) {
      trees.add(tree)
      // The array copy is rebuilt after every add, under the same lock.
      dx3.c = trees.toTypedArray()
    }
  }
}
