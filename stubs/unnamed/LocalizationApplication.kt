/*
 * Stand-in for the localization library's Application base, which is not served here: it applies
 * the language chosen in the app (LanguageSetting), or else the locale getDefaultLanguage(context) returns, to the
 * application's base context.
 */
package unnamed

import android.app.Application
import android.content.Context
import java.util.Locale

abstract class LocalizationApplication : Application() {
    /** The app's language. */
    abstract fun getDefaultLanguage(context: Context): Locale

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageSetting.apply(base, LanguageSetting.get(base) ?: getDefaultLanguage(base)))
    }
}
