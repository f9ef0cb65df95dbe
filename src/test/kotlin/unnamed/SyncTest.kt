/*
 * Exercises the background sync through the Worker run by WorkManager, through direct repository
 * and use-case calls, and through Koin resolution of the network, data and radio modules. Each
 * test gets a fresh ApiServer whose URL goes in the tvradio.api.url property. The server's
 * failures and bodies maps let a test force a status code or replace a response for each path.
 */
package unnamed

import android.os.Looper
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.sollevel.arch.resetAppStart
import com.sollevel.library_work.Worker
import com.sollevel.standin.ApiServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncTest {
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

    /** Runs the background sync through WorkManager and returns its final state. */
    private fun runSyncWork(): WorkInfo.State {
        // Robolectric's main looper does not run on its own, so each round idles it and then
        // checks the work's state. 200 rounds with 50 ms sleeps give up after roughly 10 seconds.
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val request = OneTimeWorkRequestBuilder<Worker>().build()
        workManager.enqueue(request)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = workManager.getWorkInfoById(request.id).get().state
            if (state.isFinished) return state
            Thread.sleep(50)
        }
        error("The sync work did not finish")
    }

    /**
     * Resolves every definition of the three modules by its type and qualifier, so a definition
     * whose dependencies cannot be met throws. The mappings property is internal Koin API, hence
     * the opt-in.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDataDefinitionResolves() {
        (networkModule.mappings + dataModule.mappings + RadioModule.radioModule.mappings).values.map { it.beanDefinition }
            .forEach { koin.get<Any>(it.primaryType, it.qualifier) }
    }

    @Test
    fun syncWorkFillsTheDatabaseAndTheEpgStore() = runBlocking {
        assertEquals(WorkInfo.State.SUCCEEDED, runSyncWork())
        val radios = koin.get<RadioDao>().getFavoriteStreams(SortOrder.ASC.value).first()
        assertEquals((1..11).toList(), radios.map { it.radioId }.sorted())
        val channels = koin.get<TvRepository>().observeTvChannels(ChannelFilter.All, ChannelQuery(SortOrder.ASC)).first().getOrThrow()
        assertEquals(11, channels.size)
        val now = System.currentTimeMillis()
        // Every channel must have a show running now, with start inclusive and end exclusive. The
        // !! throws if a channel has none.
        assertTrue(channels.all { it.currentShow!!.start <= now && now < it.currentShow.end })
        // The stored streams text comes back as a list.
        assertEquals(listOf("youtubeStream:standin-video"), channels.first { it.channel.id == 1 }.channel.streams)
    }

    @Test
    fun failedFetchesBecomeTheMappedErrorsAndTheWorkFails() = runBlocking {
        val tv = koin.get<TvRepository>()
        // Entries in failures stay for the rest of the test, so the channel path answers 503 in
        // every later call too.
        server.failures["/tv/tv_channels.json"] = 503
        assertEquals("server_error", assertThrows(ApiErrorException::class.java) { runBlocking { tv.updateTvData(true) } }.error)
        assertEquals(WorkInfo.State.FAILED, runSyncWork())
        val radios = koin.get<SyncRadiosUseCase>()
        // A body with no count field fails parsing, while a count of 0 with no items is read as an
        // empty response.
        server.bodies["/radios/radio_stations.json"] = """{"data":{"items":[]}}"""
        assertThrows(ResponseParseException::class.java) { runBlocking { radios() } }
        server.bodies["/radios/radio_stations.json"] = """{"data":{"count":0,"items":[]}}"""
        assertThrows(EmptyResponseException::class.java) { runBlocking { radios() } }
        // Once the server is down, the same call fails as having no network.
        server.stop()
        assertThrows(NoNetworkException::class.java) { runBlocking { radios() } }
        assertEquals(WorkInfo.State.FAILED, runSyncWork())
    }

    @Test
    fun refreshDeletesAChannelTheApiDisabled() = runBlocking {
        val dao = koin.get<TvChannelDao>()
        // Inserts a channel the API does not serve. After the refresh only ids 1 to 11 remain, so
        // the refresh removed it.
        dao.insertAll(listOf(TvChannel(12, 112, "Channel 12", "channel12.png", "", "Kids", "", "", true, false)))
        koin.get<TvRepository>().updateTvData(false)
        val stored = dao.getAllChannels(SortOrder.ASC.value).first().map { it.channelId }
        assertEquals((1..11).toList(), stored.sorted())
    }
}
