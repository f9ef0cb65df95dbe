/*
 * Stand-in for the Google Mobile Ads SDK's settings manager (MobileAdsSettingsManager) and the helpers it is started
 * with, which are not served here. Initializing only marks the SDK initialized and logs it.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class MobileAdsSettingsManager private constructor() {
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
        AdsClientLog.b("Mobile Ads initialized")
    }

    /** The ads service client: takes the init listener and the request configuration. */
    class Client {
        fun M2(listener: AdsInitListener) = Unit
        fun w4(configuration: AdRequestConfiguration) = Unit
    }

    companion object {
        private val instance = MobileAdsSettingsManager()

        fun a() = instance
    }
}

class AdsInitListener(@JvmField val manager: MobileAdsSettingsManager)

class AdRequestConfiguration

object AdsClientLog {
    @JvmStatic fun h(message: String, error: Throwable) = Log.e("Ads", message, error)
    @JvmStatic fun b(message: String) = Log.i("Ads", message)
    @JvmStatic fun d(message: String) = Log.e("Ads", message)
}

object AdFlagKeys {
    @JvmField val S7 = "init_on_bg_thread"
    @JvmField val W5 = "gads:interscroller_ad:enabled"

    fun c(context: Context) = Unit
}

class AdsInitThreadFlag private constructor(private val value: Boolean) {
    fun e(): Any = value

    companion object {
        val a = AdsInitThreadFlag(false)
        val b = AdsInitThreadFlag(false)
    }
}

class AdFlagValues {
    @JvmField val c = Flags()

    class Flags {
        fun a(flag: Any): Any = false
    }

    companion object {
        @JvmField val d = AdFlagValues()
    }
}

object AdsInitExecutors {
    @JvmField val a: Executor = Executors.newSingleThreadExecutor()
    @JvmField val b: Executor = Executors.newSingleThreadExecutor()
}

class InitOnBackgroundTask(private val manager: MobileAdsSettingsManager, private val context: Context) : Runnable {
    override fun run() = manager.c(context)
}

class InitOnSecondExecutorTask(private val manager: MobileAdsSettingsManager, private val context: Context) : Runnable {
    override fun run() = manager.c(context)
}
