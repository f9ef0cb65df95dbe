/*
 * Exposes menu state for data binding: the night mode observed from PreferenceRepository, the
 * version name read once at construction, and the language name recomputed on every read.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.util.Locale

/** The menu's view model: the stored night mode, the app's version and language. */
class SettingsModel(context: Context, private val preferenceRepository: PreferenceRepository) : BaseViewModel() {

    @JvmField
    val themeMode: LiveData<Int> = preferenceRepository.nightMode.asLiveData()

    @JvmField
    val versionName: String = context.getVersionName(false)

    /** The app's language, named in itself. */
    val subtitle: String
        get() = Locale.getDefault().let { locale -> locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) } }

    /** Stores the night mode and applies it. */
    fun updateTheme(mode: Int) {
        // The save runs in a coroutine while the new mode applies at once, so the theme changes
        // before the store, and therefore themeMode, catch up.
        launch { preferenceRepository.saveNightMode(mode) }
        AppTheme.nightMode = mode
    }
}
