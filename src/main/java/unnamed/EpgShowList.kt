/*
 * Small helpers for a channel guide's day page: banner positions from the ad settings, a tablet
 * check, and a pipeline that maps the channel's EPG result to one day's shows, runs it on the
 * default dispatcher and exposes it as LiveData for the page's list.
 */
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

/** Where the show list's banners go, from the ad settings. */
val AdSettings.startIndex: Int get() = bannerAdOffset()
val AdSettings.endIndex: Int get() = bannerAdInterval()

typealias TvShowClickListener = TvShowCallback

val Fragment.isTablet: Boolean get() = isTabletSize()

fun ShowListDispatcher(): CoroutineDispatcher = Dispatchers.Default

/** The shows of [date]'s programme day from the channel's EPG. */
class DayShowsSource(val epgChannelFlow: Flow<Result<EpgShow>>, val date: Date) {
    /**
     * A failed result, or a day with no programmes, gives an empty list rather than an error.
     */
    val shows: Flow<List<TvShow>> = epgChannelFlow.map { it.getOrNull()?.programsFor(date).orEmpty() }
}

class DayShowsFlow(private val dispatcher: CoroutineDispatcher, private val source: DayShowsSource) {
    /**
     * flowOn moves the upstream mapping onto the dispatcher; asLiveData collects only while the
     * LiveData is active.
     */
    fun toLiveData(): LiveData<List<TvShow>> = source.shows.flowOn(dispatcher).asLiveData()
}

/** Hands the shows to the page's list. */
class ShowListLoader(private val fragment: EpgShowListFragment, private val items: List<*>) {
    /**
     * Expects the page's list adapter to be a TvShowAdapter.
     */
    fun load() {
        (fragment.binding.recyclerView.adapter as TvShowAdapter).submitList(items)
    }
}
