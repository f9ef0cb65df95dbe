/*
 * Holds one EPG channel's guide state for the guide screen and its day pages. Both use cases are
 * called once at construction with the EPG id. Their Result flows are turned into LiveData where a
 * failure reads as null, and title and action visibility are derived from those. Selecting a show
 * navigates with the same EPG id and the current favorite flag.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.sollevel.library_native.NativeLib
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A channel's guide: the EPG channel [initialChannel] with its shows, and the TV channel that
 * plays it (watchable when one is stored).
 */
class GuideViewModel(
    val initialChannel: Int,
    observeEpgChannelById: ObserveEpgChannelByIdUseCase,
    observeTvChannelByEpgId: ObserveTvChannelByEpgIdUseCase
) : BaseViewModel() {

    /** The channel's EPG, which the day pages read their shows from. */
    val epgChannelFlow: Flow<Result<EpgShow>> = observeEpgChannelById(initialChannel)

    /**
     * A failed Result maps to null, so the title falls back to empty instead of showing an error.
     */
    val epgChannel: LiveData<EpgShow?> = epgChannelFlow.map { it.getOrNull() }.toLiveData()

    /**
     * The TV channel stored for this EPG id. It is null when the lookup fails or none matches.
     */
    val channel: LiveData<TvChannel2?> = observeTvChannelByEpgId(initialChannel).map { it.getOrNull() }.toLiveData()

    /**
     * The watch action shows only while a TV channel is found.
     */
    val actionVisible: LiveData<Boolean> = channel.map { it != null }

    val title: LiveData<String> = epgChannel.map { it?.name.orEmpty() }

    /** The channel's logo, served as <base URL><EPG id>.webp like the guide's. */
    val icon: String by lazy { "${NativeLib().getEpgChannelIconsBaseUrl()}$initialChannel.webp" }

    /** A show tapped on a day page opens its details. */
    fun select(selection: ChannelSelection) {
        // The favorite flag is read at tap time and is false while no TV channel is loaded or
        // found.
        navigate(ShowDetailsDirection(initialChannel, selection.event, channel.value?.isFavorite ?: false))
    }
}

/** The guide view model of a channel guide's day page. */
typealias StateModel = GuideViewModel
