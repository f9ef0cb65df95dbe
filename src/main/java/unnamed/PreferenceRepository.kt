/*
 * Contract for reading and writing stored settings. Each setting is read as a Flow and written by
 * a suspend setter, so writes must run in a coroutine.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The app's stored settings. Each flow emits the stored value, or the default when none is stored.
 */
interface PreferenceRepository {
    /**
     * Emits an Int while the setter takes a ListViewType. GetRadioListViewType maps the Int back
     * through ListViewType.values().
     */
    val radioListViewType: Flow<Int>
    val tvChannelListViewType: Flow<Int>
    val autoplayTvOnStart: Flow<Boolean>
    val nightMode: Flow<Int>
    val appIntroShown: Flow<Boolean>
    val appRaterShowLater: Flow<Boolean>
    val appRaterDisabled: Flow<Boolean>
    val appRaterLastShown: Flow<Long>
    val appRaterScreenViewsCounter: Flow<Int>
    val appRaterFirstShowDate: Flow<Long>
    val appUpdaterShowLater: Flow<Boolean>
    val appUpdaterLastShown: Flow<Long>
    val appUpdaterLastPromptVersion: Flow<Int>

    suspend fun setAppIntroShown()

    /**
     * Every parameter is nullable; what a null means is left to the implementation.
     */
    suspend fun setAppRaterSettings(
        showLater: Boolean?,
        disabled: Boolean?,
        firstShowDate: Long?,
        screenViewsCounter: Int?,
        lastShown: Long?
    )

    suspend fun setAppUpdaterSettings(showLater: Boolean?, lastPromptVersion: Int?, lastPromptDate: Long?)

    suspend fun setRadioListViewType(value: ListViewType)

    suspend fun setTvChannelListViewType(value: ListViewType)

    suspend fun setAutoplayTvOnStart(value: Boolean)

    suspend fun saveNightMode(mode: Int)
}
