/*
 * Stand-in for the localization library's activity base and its delegate, which are not served
 * here: the chosen language is kept in SharedPreferences, the application and each activity apply
 * it to their context, and choosing another language recreates the activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

object LanguageSetting {
    private const val PREFS = "localization"
    private const val KEY = "language"

    /** The chosen language, or null when none was chosen. */
    fun get(context: Context): Locale? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)?.let(Locale::forLanguageTag)

    fun set(context: Context, locale: Locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, locale.toLanguageTag()).apply()
    }

    /** A context of [base] with [locale] as its resources' locale. */
    fun apply(base: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }
}

class LocalizationDelegate(private val activity: Activity) {
    /** The chosen language, or the default locale when none was chosen. */
    fun getLanguage(context: Context): Locale = LanguageSetting.get(context) ?: Locale.getDefault()

    fun setLanguage(context: Context, locale: Locale) {
        if (locale == LanguageSetting.get(context)) return
        LanguageSetting.set(context, locale)
        activity.recreate()
    }
}

abstract class LocalizedActivity : AppCompatActivity() {
    val localeDelegate = LocalizationDelegate(this)

    override fun attachBaseContext(newBase: Context) {
        val locale = LanguageSetting.get(newBase)
        super.attachBaseContext(if (locale == null) newBase else LanguageSetting.apply(newBase, locale))
    }
}
