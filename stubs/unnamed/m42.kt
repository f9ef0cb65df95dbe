/*
 * Stand-in for the localization library's Application base, which is not served here: it applies
 * the locale b(context) returns to the application's base context.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

abstract class m42 : Application() {
    /** The app's language. */
    abstract fun b(context: Context): Locale

    override fun attachBaseContext(base: Context) {
        val locale = b(base)
        Locale.setDefault(locale)
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        super.attachBaseContext(base.createConfigurationContext(configuration))
    }
}
