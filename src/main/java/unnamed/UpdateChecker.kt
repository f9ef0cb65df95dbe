/*
 * Gathers the update prompt's inputs and shows the reminder. UpdateConfig reads the latest version
 * and the mandatory flag from remote config at each access, and UpdateValues exposes the reminder
 * preferences as flows. Values.require reads one flow's current value by blocking. UpdateChecker
 * hands out the config and shows the reminder dialog after recording it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Date

/**
 * The update prompt's values: the latest version and whether updating is mandatory come from
 * remote config, the reminder state from the preferences.
 */
class UpdateConfig(private val remoteConfig: FirebaseRemoteConfig, @JvmField val values: UpdateValues) {
    @JvmField val mandatoryUpdate = RemoteFlag(remoteConfig, KEY_MANDATORY_UPDATE)

    val latestVersion: Int
        get() = remoteConfig.getLong(KEY_LATEST_VERSION).toInt()

    class RemoteFlag(private val remoteConfig: FirebaseRemoteConfig, private val key: String) {
        // Read on every call, so a newly activated config is seen without rebuilding the flag.
        fun isEnabled() = remoteConfig.getBoolean(key)
    }

    companion object {
        const val KEY_LATEST_VERSION = "latest_version"
        const val KEY_MANDATORY_UPDATE = "mandatory_update"
    }
}

/**
 * The reminder state kept in the preferences: whether the user chose to be reminded later, when
 * and for which version the prompt was last shown.
 */
class UpdateValues(private val preferences: PreferenceRepository) {
    val displayNewVersionMsg: Flow<Boolean>
        get() = preferences.appUpdaterShowLater

    val reminderTimestampMs: Flow<Long>
        get() = preferences.appUpdaterLastShown

    val versionCode: Flow<Int>
        get() = preferences.appUpdaterLastPromptVersion
}

object Values {
    /** The current value of a preference. */
    @JvmStatic
    fun <T> require(flow: Flow<T>): T = runBlocking { flow.first() }
}

object Clock {
    @JvmStatic
    fun now() = Date()
}

/**
 * Reads the update prompt's values and shows the update reminder.
 */
class UpdateChecker(
    @JvmField val context: Context,
    private val config: UpdateConfig,
    val updaterPreferences: PreferenceRepository
) {
    fun getConfig() = config

    /**
     * Shows the reminder for [version] and records it, so the same version is reminded again
     * only after some days.
     */
    fun showUpdateReminder(version: Int) {
        // ShowLaterJob runs to completion before the dialog is built, and the calling thread
        // blocks meanwhile.
        runBlocking { ShowLaterJob(this@UpdateChecker, version)() }
        AlertDialog.Builder(context)
            .setTitle(R.string.dialog_title_new_version)
            .setMessage(R.string.dialog_content_new_version)
            .setPositiveButton(R.string.button_update) { _, _ ->
                try {
                    // Any failure to start the store activity, such as no app handling the market:
                    // URI, is swallowed, and the dialog closes as usual.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
                } catch (e: Exception) {
                    // No store app
                }
            }
            .setNegativeButton(R.string.button_close, null)
            .show()
    }
}
