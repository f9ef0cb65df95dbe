/*
 * Reads radios, TV channels, programme data and custom streams through use cases from the global
 * Koin context. The database is filled by BackgroundSyncWork from a local ApiServer, whose URL is
 * passed in the tvradio.api.url property. Each read takes a flow's first emission and unwraps its
 * Result, so a failure throws.
 */
package unnamed

import com.sollevel.arch.resetAppStart
import com.sollevel.standin.ApiServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadsTest {
    /**
     * This is a getter rather than a stored value, so each access sees the Koin context that is
     * current at that moment.
     */
    private val koin get() = GlobalContext.get()
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer().start()
        System.setProperty("tvradio.api.url", server.url)
    }

    @After
    fun tearDown() {
        server.stop()
        resetAppStart()
    }

    private fun names(query: SearchQuery, sorting: Sorting) = runBlocking {
        koin.get<ObserveRadios>()(query, sorting).first().getOrThrow().map { it.name }
    }

    @Test
    fun radiosFilterSortAndFollowFavourites() = runBlocking {
        val radios = koin.get<ObserveRadios>()
        // Before any sync the table is empty, so the first emission is a failure rather than an
        // empty list.
        assertTrue(radios(SearchQuery.Default, Sorting.ByName(SortOrder.ASC)).first().exceptionOrNull() is EmptyResponseException)
        koin.get<BackgroundSyncWork>().invoke()
        // Names compare as text, so descending order gives 9, 5, 1.
        assertEquals(listOf("Radio 9", "Radio 5", "Radio 1"), names(SearchQuery.ByGenre("Rock"), Sorting.ByName(SortOrder.DESC)))
        assertEquals(listOf(96, 128, 160), radios(SearchQuery.Popular, Sorting.ByPopularity(SortOrder.ASC)).first().getOrThrow().map { it.bitrate })
        assertFalse(koin.get<GetHasFavoriteRadios>()())
        assertEquals(1, koin.get<AddRadioToFavorites>().fetchRadio(7))
        assertTrue(koin.get<GetHasFavoriteRadios>()())
        assertEquals(listOf("Radio 7"), names(SearchQuery.Newest, Sorting.ByName(SortOrder.ASC)))
        // The search text "10" returns Radio 10 only. Radio 1 is not returned, even though its
        // name is a prefix of Radio 10's.
        assertEquals(listOf("Radio 10"), names(SearchQuery.ByFullTextSearch("10"), Sorting.ByName(SortOrder.ASC)))
    }

    @Test
    fun channelsEpgAndStreamsAreReadBack() = runBlocking {
        koin.get<BackgroundSyncWork>().invoke()
        assertEquals(1, koin.get<AddChannelToFavoritesUseCase>().execute(3))
        assertEquals(0, koin.get<AddChannelToFavoritesUseCase>().execute(99))
        assertTrue(koin.get<GetHasFavoriteChannelsUseCase>()())
        val favourites = koin.get<ObserveTvChannelsUseCase>()(ChannelFilter.Favorites, ChannelQuery(SortOrder.ASC)).first().getOrThrow()
        assertEquals(listOf(3), favourites.map { it.channel.id })
        // Ids are sorted before comparing, so the check does not depend on the order the query
        // returns.
        assertEquals(listOf(1, 5, 9), koin.get<ObserveTvChannelsUseCase>()(ChannelFilter.Category("kids"), ChannelQuery(SortOrder.ASC)).first().getOrThrow().map { it.channel.id }.sorted())
        assertEquals(3, koin.get<ObserveTvChannelByEpgIdUseCase>()(103).first().getOrThrow().id)
        val show = favourites.single().currentShow!!
        assertEquals(show, koin.get<ObserveEpgShowByIdUseCase>()(103, show.id).first().getOrThrow())
        assertEquals(12, koin.get<ObserveEpgChannelByIdUseCase>()(103).first().getOrThrow().programs.size)
        val streams = koin.get<TvRepository>()
        // An id of 0 lets the database assign one. The returned number is turned into the Int that
        // the lookup takes.
        val id = streams.saveCustomStream(CustomStream(0, "Mine", server.url + "media/tone.wav", "", 1L)).toInt()
        assertEquals("Mine", koin.get<ObserveCustomStreamByIdUseCase>()(id).first().getOrThrow().name)
        koin.get<DeleteAllCustomStreamsUseCase>()()
        // Once every stream is deleted, the list flow reports a failure rather than an empty list.
        assertTrue(koin.get<ObserveCustomStreamsUseCase>()().first().isFailure)
    }
}
