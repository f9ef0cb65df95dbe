/*
 * Reads and writes the process-wide AppCompat default night mode; nothing in this object stores
 * the value across process restarts.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate

/** The app's night mode; setting another one recreates the started activities in it. */
object AppTheme {
    var nightMode: Int
        get() = AppCompatDelegate.getDefaultNightMode()
        set(value) = AppCompatDelegate.setDefaultNightMode(value)
}
