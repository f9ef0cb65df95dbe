/*
 * Exposes app settings kept in a Preferences DataStore as flows with built-in defaults, and writes
 * them through suspending edits. Each setting pairs a typed key with a flow made by getValueFlow.
 * That flow wraps the store's data, turns an I/O read failure into empty preferences, and maps
 * every snapshot through PreferenceFlow to the key's value or its default. Each setter runs one
 * datastore.edit transaction. The rater and updater setters write only their non-null arguments.
 * Properties initialise in declaration order, so each key must be declared above the flow that
 * uses it.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class DefaultPreferenceRepository(
    private val datastore: DataStore<Preferences>
) : PreferenceRepository {

    /**
     * Holds the ordinal of a ListViewType as written by setRadioListViewType, so reordering that
     * enum's constants changes what existing stored values mean.
     */
    private val radioListViewTypeKey = intPreferencesKey("radio_list_view_type")
    override val radioListViewType
        = datastore.getValueFlow(key = radioListViewTypeKey, defaultValue = 2)

    /**
     * Also stores a ListViewType ordinal, written by setTvChannelListViewType, with its own
     * default.
     */
    private val tvChannelListViewTypeKey = intPreferencesKey("tv_channel_list_viewtype")
    override val tvChannelListViewType
        = datastore.getValueFlow(key = tvChannelListViewTypeKey, defaultValue = 1)

    private val autoplayTvOnStartKey = booleanPreferencesKey("autoplay_tv_on_start")
    override val autoplayTvOnStart
        = datastore.getValueFlow(key = autoplayTvOnStartKey, defaultValue = true)

    /**
     * Holds the raw int passed to saveNightMode; -1 is what readers get before anything is saved.
     */
    private val nightModeKey = intPreferencesKey("night_mode_pref")
    override val nightMode
        = datastore.getValueFlow(key = nightModeKey, defaultValue = -1)

    private val appIntroShownKey = booleanPreferencesKey("app_intro_shown")
    override val appIntroShown
        = datastore.getValueFlow(key = appIntroShownKey, defaultValue = false)

    private val appRaterShowLaterKey = booleanPreferencesKey("app_rater_show_later")
    override val appRaterShowLater
        = datastore.getValueFlow(key = appRaterShowLaterKey, defaultValue = false)

    private val appRaterDisabledKey = booleanPreferencesKey("app_rater_disabled")
    override val appRaterDisabled
        = datastore.getValueFlow(key = appRaterDisabledKey, defaultValue = false)

    private val appRaterLastShownKey = longPreferencesKey("app_rater_last_shown")
    override val appRaterLastShown
        = datastore.getValueFlow(key = appRaterLastShownKey, defaultValue = 0L)

    private val appRaterScreenViewsCounterKey = intPreferencesKey("app_rater_screen_views_counter")
    override val appRaterScreenViewsCounter
        = datastore.getValueFlow(key = appRaterScreenViewsCounterKey, defaultValue = 0)

    /**
     * The stored key string is what persists, so renaming it would orphan values already saved
     * under it.
     */
    private val appRaterFirstShowDateKey = longPreferencesKey("app_rater_first_show_dater")
    override val appRaterFirstShowDate
        = datastore.getValueFlow(key = appRaterFirstShowDateKey, defaultValue = 0L)

    private val appUpdaterShowLaterKey = booleanPreferencesKey("app_updater_show_later")
    override val appUpdaterShowLater
        = datastore.getValueFlow(key = appUpdaterShowLaterKey, defaultValue = false)

    /**
     * Written from the lastPromptDate argument of setAppUpdaterSettings, not from a parameter of
     * the same name.
     */
    private val appUpdaterLastShownKey = longPreferencesKey("app_updater_last_shown")
    override val appUpdaterLastShown
        = datastore.getValueFlow(key = appUpdaterLastShownKey, defaultValue = 0L)

    private val appUpdaterLastPromptVersionKey = intPreferencesKey("app_updater_last_prompt_version")
    override val appUpdaterLastPromptVersion
        = datastore.getValueFlow(key = appUpdaterLastPromptVersionKey, defaultValue = 0)

    /**
     * Only ever writes true; nothing in this class sets the flag back to false.
     */
    override suspend fun setAppIntroShown() {
        datastore.edit { preferences ->
            preferences[appIntroShownKey] = true
        }
    }

    override suspend fun setAppRaterSettings(
        showLater: Boolean?,
        disabled: Boolean?,
        firstShowDate: Long?,
        screenViewsCounter: Int?,
        lastShown: Long?
    ) {
        // A null argument leaves that field untouched, and the non-null ones land in one
        // transaction, so observers see them change together. For example,
        // setAppRaterSettings(showLater = true, null, null, null, null) changes only the
        // show-later flag. Passing all nulls still runs an edit with no changes.
        datastore.edit { preferences ->
            if (showLater != null)          preferences[appRaterShowLaterKey] = showLater
            if (disabled != null)           preferences[appRaterDisabledKey] = disabled
            if (firstShowDate != null)      preferences[appRaterFirstShowDateKey] = firstShowDate
            if (lastShown != null)          preferences[appRaterLastShownKey] = lastShown
            if (screenViewsCounter != null) preferences[appRaterScreenViewsCounterKey] = screenViewsCounter
        }
    }

    /**
     * The same partial-update rule applies: the version and date written together stay consistent
     * for readers.
     */
    override suspend fun setAppUpdaterSettings(showLater: Boolean?, lastPromptVersion: Int?, lastPromptDate: Long?) {
        datastore.edit { preferences ->
            if (showLater != null)        preferences[appUpdaterShowLaterKey] = showLater
            if (lastPromptVersion != null) preferences[appUpdaterLastPromptVersionKey] = lastPromptVersion
            if (lastPromptDate != null)   preferences[appUpdaterLastShownKey] = lastPromptDate
        }
    }


    /**
     * Builds a cold flow: nothing is read until it is collected, and each collector starts its own
     * collection of the store's data.
     */
    fun <T> DataStore<Preferences>.getValueFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return PreferenceFlow(
            this.data
                // An I/O failure while reading falls back to empty preferences; other errors propagate
                .catch { exception ->
                    if (exception is IOException) {
                        // After this emission the catch operator completes the flow, so collectors
                        // see the default once and then no further updates.
                        emit(emptyPreferences())
                    } else throw exception
                },
            key,
            defaultValue
        )
    }

    /**
     * The enum is persisted by ordinal; the reader side gets back a plain Int.
     */
    override suspend fun setRadioListViewType(value: ListViewType) {
        datastore.edit { preferences ->
            preferences[radioListViewTypeKey] = value.ordinal
        }
    }

    override suspend fun setTvChannelListViewType(value: ListViewType) {
        datastore.edit { preferences ->
            preferences[tvChannelListViewTypeKey] = value.ordinal
        }
    }

    override suspend fun setAutoplayTvOnStart(value: Boolean) {
        datastore.edit { preferences ->
            preferences[autoplayTvOnStartKey] = value
        }
    }

    override suspend fun saveNightMode(mode: Int) {
        datastore.edit { preferences ->
            preferences[nightModeKey] = mode
        }
    }

    // Maps each preferences snapshot to the value stored under the key, or the default when absent
    private class PreferenceFlow<out T>(private val upstream: Flow<Preferences>, private val key: Preferences.Key<T>, private val defaultValue: T) : Flow<T> {
        /**
         * Each collect wraps the downstream collector in a new PreferenceFlowCollector, so
         * concurrent collectors share no state.
         */
        override suspend fun collect(collector: FlowCollector<T>) {
            upstream.collect(PreferenceFlowCollector(collector, key, defaultValue))
        }

        private class PreferenceFlowCollector<in T>(private val downstream: FlowCollector<T>, private val key: Preferences.Key<T>, private val defaultValue: T) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A stored value wins and a missing key falls back to the default. For example,
                // appIntroShown emits false until setAppIntroShown runs, then true. A value is
                // emitted for every snapshot, even when only other keys changed, so downstream may
                // receive repeats.
                val result = value[key] ?: defaultValue
                downstream.emit(result)
            }
        }
    }
}
