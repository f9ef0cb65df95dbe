package unnamed

import android.content.Context
import androidx.startup.AppInitializer
import com.sollevel.arch.KoinInitializer
import com.sollevel.arch.WorkManagerInitializer
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

/**
 * The start declaration KoinInitializer runs: the application context and the app's modules.
 */
class KoinSetup(
    private val context: Context,
    private val initializer: KoinInitializer
) : (KoinApplication) -> Unit {

    override fun invoke(application: KoinApplication) {
        application.androidLogger(Level.INFO)
        application.androidContext(context)
        application.modules(appModule)
    }

    companion object {
        val appModule = module {
            // The scheduler WorkManagerInitializer made when App started its initializers.
            single { AppInitializer.getInstance(get()).initializeComponent(WorkManagerInitializer::class.java) }
        }
    }
}
