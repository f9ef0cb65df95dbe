/*
 * Holds the state of a TV player screen: the channel loaded by id, its selected stream, the EPG
 * programs for a selected date, and the autoplay, mute and stream-failure flags. Derived values
 * are built from channelFlow and streamIndexFlow and exposed as LiveData, and each new channel
 * value restarts the EPG observation.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.google.android.exoplayer2.source.MediaSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlin.math.max

class TvPlayerViewModel(
    channelId: Int,
    observeTvChannelById: ObserveTvChannelByIdUseCase,
    observeEpgChannelById: ObserveEpgChannelByIdUseCase,
    val addChannelToFavorites: AddChannelToFavoritesUseCase,
    val removeChannelFromFavorites: RemoveChannelFromFavoritesUseCase,
    val getAutoplayTvOnStart: GetAutoplayTvOnStart,
    val setAutoplayTvOnStart: SetAutoplayTvOnStart,
) : BaseViewModel() {

    /**
     * Seeded once with the first autoplay setting; later emissions of the setting don't reach this
     * flow, whereas autoplayEnabled keeps observing them.
     */
    private val autoplayEnabledFlow = MutableStateFlow(getAutoplayTvOnStart().firstBlocking())
    val autoplayState: StateFlow<Boolean> = autoplayEnabledFlow.asStateFlow()
    /**
     * Hands out the same mutable flow, so writes through it show up in autoplayState and
     * autoplayStateLiveData.
     */
    val autoplayStateFlow: MutableStateFlow<Boolean> get() = autoplayEnabledFlow
    val autoplayStateLiveData = autoplayState.asLiveData()
    val autoplayEnabled = getAutoplayTvOnStart().asLiveData()

    // A failed load falls back to an empty channel
    private val channelFlow = observeTvChannelById(channelId).map { result ->
        result
            .onSuccess { onDataLoaded() }
            .onFailure { onDataError() }
            .getOrDefault(ChannelState(0, 0, "", "", emptyList(), "", "", "", false, false))
    }

    val channelState: LiveData<ChannelState> = channelFlow.asLiveData()

    val streamIndexFlow = MutableStateFlow(0)
    val streamIndexState: StateFlow<Int> = streamIndexFlow.asStateFlow()

    private val stream = combine(channelFlow, streamIndexFlow) { channel, index ->
        try {
            // An empty stream list, or an index past its end after a channel update with fewer
            // streams, yields an empty string instead of failing.
            channel.streams[index]
        } catch (e: Throwable) {
            ""
        }
    }

    val streamState = stream.asLiveData()

    val hasMultipleStreamsState = channelFlow.map { it.streams.size > 1 }.asLiveData()

    val streamLabelFlowState = streamIndexState.map { "Stream ${it + 1}" }.asLiveData()

    /**
     * flatMapLatest drops the previous channel's EPG observation when a new channel arrives; each
     * new observation waits 300 ms before starting, and a failed result becomes null.
     */
    private val epg = channelFlow.flatMapLatest { channel ->
        observeEpgChannelById(channel.epgId)
            .onStart { delay(300L) }
            .map { it.getOrNull() }
    }

    /**
     * Before hour 6 the slot range starts one step earlier: at 02:00 the slots are -1..3, at 14:00
     * they are 0..4, five slots either way.
     */
    val epgSlots = if (hourOfDay(currentDate()) < 6) (-1..3).toList() else (0..4).toList()
    val selectedEpgDate = MutableStateFlow(if (hourOfDay(currentDate()) < 6) baseDate else currentDate())

    private val todayEpg = combine(epg, selectedEpgDate) { epgData, date ->
        if (epgData != null) epgData.programsFor(date) else emptyList()
    }

    val todayEpgState = todayEpg.asLiveData()

    // The first program that is airing now, or the first one of the day
    val currentProgramState = todayEpg.map { programs ->
        if (programs.isEmpty()) {
            null
        } else {
            // With none airing, indexOfFirst gives -1 and max(0, -1) picks index 0.
            programs[max(0, programs.indexOfFirst { it.isAiringNow() })]
        }
    }.asLiveData()

    private val streamFailureFlag = MutableLiveData<Boolean?>(false)
    val streamFailureFlagReadOnly: LiveData<Boolean?> = streamFailureFlag

    /** Whether the player plays, as the screen's player reports it. */
    val isPlaying = MutableLiveData(false)

    /** The media source of the stream last handed to the player, for a player built again. */
    var mediaSource: MediaSource? = null

    fun selectNextChannel() {
        // Reads the last value delivered to channelState; while that is still null, nothing
        // changes.
        val streamCount = channelState.value?.streams?.size ?: 0
        if (streamCount > 0) {
            setStreamFailure(false) // sets the failure flag to false
            // Wraps around: with 3 streams at index 2, the next index is (2 + 1) % 3 = 0.
            streamIndexFlow.value = (streamIndexState.value + 1) % streamCount
        }
    }

    /** Whether the TV player's sound is off. */
    val muted = MutableLiveData(false)

    fun toggleMute() {
        // A null value counts as not muted, so toggling from null sets true.
        muted.value = muted.value != true
    }

    fun setStreamFailure(failed: Boolean) {
        launchCoroutine {
            streamFailureFlag.value = failed
        }
    }
}
