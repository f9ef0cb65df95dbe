/*
 * Stand-in for the Google Mobile Ads SDK's settings manager (e97) and the helpers it is started
 * with, which are not served here. Initializing only marks the SDK initialized and logs it.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class e97 private constructor() {
    @JvmField val a = Any()
    @JvmField var c = false
    @JvmField var d = false
    @JvmField val e = Any()
    @JvmField val f = Client()

    /** Connects to the ads service. */
    fun d(context: Context) = Unit

    /** Initializes the SDK. */
    fun c(context: Context) {
        synchronized(a) {
            c = false
            d = true
        }
        g96.b("Mobile Ads initialized")
    }

    /** The ads service client: takes the init listener and the request configuration. */
    class Client {
        fun M2(listener: h87) = Unit
        fun w4(configuration: uy5) = Unit
    }

    companion object {
        private val instance = e97()

        fun a() = instance
    }
}

class h87(@JvmField val manager: e97)

class uy5

object g96 {
    @JvmStatic fun h(message: String, error: Throwable) = Log.e("Ads", message, error)
    @JvmStatic fun b(message: String) = Log.i("Ads", message)
    @JvmStatic fun d(message: String) = Log.e("Ads", message)
}

object wn5 {
    @JvmField val S7 = "init_on_bg_thread"
    @JvmField val W5 = "gads:interscroller_ad:enabled"

    fun c(context: Context) = Unit
}

class kp5 private constructor(private val value: Boolean) {
    fun e(): Any = value

    companion object {
        val a = kp5(false)
        val b = kp5(false)
    }
}

class gd5 {
    @JvmField val c = Flags()

    class Flags {
        fun a(flag: Any): Any = false
    }

    companion object {
        @JvmField val d = gd5()
    }
}

object y86 {
    @JvmField val a: Executor = Executors.newSingleThreadExecutor()
    @JvmField val b: Executor = Executors.newSingleThreadExecutor()
}

class s37(private val manager: e97, private val context: Context) : Runnable {
    override fun run() = manager.c(context)
}

class d47(private val manager: e97, private val context: Context) : Runnable {
    override fun run() = manager.c(context)
}
