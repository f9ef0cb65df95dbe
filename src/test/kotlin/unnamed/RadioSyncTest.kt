package unnamed

import com.sollevel.arch.resetAppStart
import com.sollevel.standin.ApiServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadioSyncTest {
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

    @Test
    fun syncStoresTheEnabledRadios() = runBlocking {
        koin.get<SyncRadiosUseCase>().invoke()
        val stored = koin.get<RadioDao>().getFavoriteStreams(SortOrder.ASC.value).first()
        assertEquals(11, stored.size)
        assertFalse(stored.any { it.radioId == 12 })
        assertTrue(stored.none { it.favorite })
    }

    @Test
    fun failedFetchesBecomeTheMappedErrors() = runBlocking {
        val sync = koin.get<SyncRadiosUseCase>()
        server.failures["/radios/radio_stations.json"] = 500
        assertEquals("server_error", assertThrows(ApiErrorException::class.java) { runBlocking { sync() } }.error)
        server.stop()
        assertThrows(NoNetworkException::class.java) { runBlocking { sync() } }
        Unit
    }
}
