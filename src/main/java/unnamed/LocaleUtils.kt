/*
 * Reads the current locale from a context's resources, going through ConfigurationCompat so every
 * API level is handled.
 */
package unnamed

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object LocaleUtils {
    /** The first locale of the context's configuration, or null when it has none. */
    @JvmStatic
    fun getLocale(context: Context): Locale? =
        ConfigurationCompat.getLocales(context.resources.configuration)[0]
}
