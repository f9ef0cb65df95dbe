package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.Date

// What a channel guide's day page reads its shows with.

/** The banner ads' owner the show list asks for. */
typealias AppPreferences = AdsManager

/** Where the show list's banners go, from the ad settings. */
typealias ChannelGuideRepository = AdSettings

val ChannelGuideRepository.startIndex: Int get() = bannerAdOffset()
val ChannelGuideRepository.endIndex: Int get() = bannerAdInterval()

typealias PlainDisplacedPageRange = AdListFrequency

typealias TvShowClickListener = TvShowCallback

val Fragment.isTablet: Boolean get() = isTabletSize()

fun ModuleDispatcher(): CoroutineDispatcher = Dispatchers.Default

/** The shows of [date]'s programme day from the channel's EPG. */
class ModuleSource(val disassembler: Flow<Result<EpgShow>>, val date: Date) {
    val shows: Flow<List<TvShow>> = disassembler.map { it.getOrNull()?.programsFor(date).orEmpty() }
}

class ModuleFlow(private val dispatcher: CoroutineDispatcher, private val source: ModuleSource) {
    fun toLiveData(): LiveData<List<TvShow>> = source.shows.flowOn(dispatcher).asLiveData()
}

/** Hands the shows to the page's list. */
class ModuleLoader(private val fragment: EpgShowListFragment, private val items: List<*>) {
    fun load() {
        (fragment.binding.recyclerView.adapter as TvShowAdapter).submitList(items)
    }
}
