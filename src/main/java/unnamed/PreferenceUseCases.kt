/*
 * Wraps single preference reads and writes as injectable classes. The readers of list view types
 * map the stored Int to a ListViewType by ordinal.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The preference use cases the view models inject.

class GetAutoplayTvOnStart(val preferenceRepository: PreferenceRepository) {
    operator fun invoke(): Flow<Boolean> = preferenceRepository.autoplayTvOnStart
}

class SetAutoplayTvOnStart(val preferenceRepository: PreferenceRepository) {
    suspend operator fun invoke(value: Boolean) = preferenceRepository.setAutoplayTvOnStart(value)
}

/** The stored value is the ListViewType's ordinal. */
class GetRadioListViewType(val preferenceRepository: PreferenceRepository) {
    /**
     * Example: 2 maps to COMPACT_GRID. A value outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException in the collector.
     */
    fun listViewTypeFlow(): Flow<ListViewType> = preferenceRepository.radioListViewType.map { ListViewType.values()[it] }
}

class SetRadioListViewType(val preferenceRepository: PreferenceRepository) {
    suspend operator fun invoke(value: ListViewType) = preferenceRepository.setRadioListViewType(value)
}

class GetTvChannelListCompactModeUseCase(val repository: PreferenceRepository) {
    /**
     * Uses the same ordinal mapping for the TV channel list's view type.
     */
    operator fun invoke(): Flow<ListViewType> = repository.tvChannelListViewType.map { ListViewType.values()[it] }
}

class SetTvChannelListViewTypeUseCase(val preferenceRepository: PreferenceRepository) {
    suspend operator fun invoke(value: ListViewType) = preferenceRepository.setTvChannelListViewType(value)
}
