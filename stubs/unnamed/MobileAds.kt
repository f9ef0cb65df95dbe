/*
 * Stand-in for the Google Mobile Ads SDK's settings manager (MobileAdsSettingsManager) and the
 * helpers it is started with, which are not served here. Initializing only marks the SDK initialized and logs it.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class MobileAdsSettingsManager private constructor() {
    @JvmField val lock = Any()
    @JvmField var initializing = false
    @JvmField var initialized = false
    @JvmField val settingsLock = Any()
    @JvmField val client = Client()

    /** Connects to the ads service. */
    fun connect(context: Context) = Unit

    /** Initializes the SDK. */
    fun initialize(context: Context) {
        synchronized(lock) {
            initializing = false
            initialized = true
        }
        AdsClientLog.info("Mobile Ads initialized")
    }

    /** The ads service client: takes the init listener and the request configuration. */
    class Client {
        /**
         * Both arguments are dropped, so nothing here ever calls the listener back or applies the
         * configuration, as the Mobile Ads service does.
         */
        fun addInitListener(listener: AdsInitListener) = Unit
        fun setRequestConfiguration(configuration: AdRequestConfiguration) = Unit
    }

    companion object {
        private val instance = MobileAdsSettingsManager()

        fun getInstance() = instance
    }
}

class AdsInitListener(@JvmField val manager: MobileAdsSettingsManager)

class AdRequestConfiguration

object AdsClientLog {
    @JvmStatic fun error(message: String, error: Throwable) = Log.e("Ads", message, error)
    @JvmStatic fun info(message: String) = Log.i("Ads", message)
    @JvmStatic fun error(message: String) = Log.e("Ads", message)
}

object AdFlagKeys {
    @JvmField val INIT_ON_BG_THREAD = "init_on_bg_thread"
    @JvmField val INTERSCROLLER_ENABLED = "gads:interscroller_ad:enabled"

    fun load(context: Context) = Unit
}

class AdsInitThreadFlag private constructor(private val value: Boolean) {
    fun value(): Any = value

    companion object {
        val BACKGROUND = AdsInitThreadFlag(false)
        val SECONDARY = AdsInitThreadFlag(false)
    }
}

class AdFlagValues {
    @JvmField val flags = Flags()

    class Flags {
        fun get(flag: Any): Any = false
    }

    companion object {
        @JvmField val INSTANCE = AdFlagValues()
    }
}

object AdsInitExecutors {
    @JvmField val BACKGROUND: Executor = Executors.newSingleThreadExecutor()
    @JvmField val SECONDARY: Executor = Executors.newSingleThreadExecutor()
}

class InitOnBackgroundTask(
    private val manager: MobileAdsSettingsManager,
    private val context: Context,
) : Runnable {
    override fun run() = manager.initialize(context)
}

class InitOnSecondExecutorTask(
    private val manager: MobileAdsSettingsManager,
    private val context: Context,
) : Runnable {
    override fun run() = manager.initialize(context)
}
