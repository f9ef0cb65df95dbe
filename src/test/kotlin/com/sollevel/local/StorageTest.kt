/*
 * Exercises the Room database and the preferences repository from the app's Koin graph under
 * Robolectric. Most tests seed rows through a DAO, then read the first emission of the returned
 * Flow and check ids or names in the expected order. The migration tests build SQLite files by
 * hand and open them through Room with chosen migrations. Every expected order depends on the
 * fixed sample data from radio, channel and seedRadios. Each test ends with resetAppStart.
 */
package com.sollevel.local

import android.database.sqlite.SQLiteDatabase
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sollevel.arch.resetAppStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CustomStreamRecord
import unnamed.GenreCount
import unnamed.ListViewType
import unnamed.PreferenceRepository
import unnamed.RadioDao
import unnamed.RadioRecord
import unnamed.StreamDao
import unnamed.TvChannel
import unnamed.TvChannelDao

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    /**
     * Custom getters, so every access asks the current global Koin context again instead of
     * keeping an instance taken from an earlier one.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    private val radios get() = koin.get<RadioDao>()

    @After
    fun tearDown() = resetAppStart()

    /**
     * Icon and URL come from the id, and location is always Athens. The ninth argument, the
     * favourite flag as the migration test shows, is false, and the last, enabled, is true.
     */
    private fun radio(id: Int, name: String, genre: String, region: String, bitrate: Int, popular: Boolean = false) =
        RadioRecord(id, name, "$id.png", "http://radio/$id", genre, region, "Athens", bitrate, false, popular, true)

    /**
     * epgId defaults to ten times the id, so channel 2 gets 20. The channel is enabled, not
     * favourite, and has no website or youtube.
     */
    private fun channel(id: Int, name: String, genre: String, epgId: Int = id * 10) =
        TvChannel(id, epgId, name, "$id.png", "http://tv/$id", genre, "", "", true, false)

    /**
     * Station 1 Beta Rock is Rock, Attica, 128, popular. Station 2 Alpha Jazz is Jazz, Crete, 320.
     * Station 3 Gamma Rock is Rock, Crete, 64, popular. A second call resaves the same rows, which
     * the favourites test uses as a sync.
     */
    private fun seedRadios() = runBlocking {
        radios.saveStreams(listOf(
            radio(1, "Beta Rock", "Rock", "Attica", 128, popular = true),
            radio(2, "Alpha Jazz", "Jazz", "Crete", 320),
            radio(3, "Gamma Rock", "Rock", "Crete", 64, popular = true),
        ))
    }

    private fun List<RadioRecord>.ids() = map { it.radioId }

    private fun openRoom(name: String, vararg migrations: Migration) =
        Room.databaseBuilder(app, AppDatabase::class.java, name).addMigrations(*migrations).build()

    @Test
    fun schemaOpensAndValidates() {
        val db = koin.get<AppDatabase>(named("DATABASE"))
        // The sequence stops at the first null, which comes when moveToNext returns false; use
        // closes the cursor either way.
        val sql = db.openHelper.writableDatabase.query("SELECT name FROM sqlite_master").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }
        assertTrue(sql.containsAll(listOf("radio_stations", "radio_stations_fts", "tv_channels", "custom_streams")))
        // Room keeps the FTS table in step with four sync triggers whose names share this prefix,
        // so the count shows that all of them exist.
        assertEquals(4, sql.count { it.startsWith("room_fts_content_sync_radio_stations_fts_") })
        assertEquals(DatabaseConsts.DATABASE_VERSION, db.openHelper.writableDatabase.version)
        // Reopening the file as version 2 runs onValidateSchema over the schema Room created.
        val path = app.getDatabasePath(DatabaseConsts.DATABASE_NAME).path
        db.close()
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 2 }
        // An empty 2-to-3 migration is enough because the tables already have their current form.
        // The version reads 3 only if Room accepts that schema.
        val reopened = openRoom(DatabaseConsts.DATABASE_NAME, object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {}
        })
        assertEquals(3, reopened.openHelper.writableDatabase.version)
        reopened.close()
    }

    @Test
    fun versionOneMigratesToThreeKeepingRowsSearchable() {
        val path = app.getDatabasePath("old.db").apply { parentFile!!.mkdirs() }.path
        // This is a hand-built version 1 schema: radio_stations lacks the popular and enabled
        // columns, and there is no FTS table and no custom_streams table, so the two migrations
        // must supply all of them.
        SQLiteDatabase.openOrCreateDatabase(path, null).use { old ->
            old.execSQL("CREATE TABLE `radio_stations` (`radioId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `url` TEXT NOT NULL, `genre` TEXT NOT NULL, `region` TEXT NOT NULL, `location` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`radioId`))")
            old.execSQL("CREATE TABLE `tv_channels` (`channelId` INTEGER NOT NULL, `epgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `streams` TEXT NOT NULL, `genre` TEXT NOT NULL, `website` TEXT NOT NULL, `youtube` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`channelId`))")
            old.execSQL("INSERT INTO radio_stations VALUES (?,?,?,?,?,?,?,?,?)", arrayOf(7, "Old Rock", "7.png", "http://radio/7", "Rock", "Crete", "Chania", 96, 1))
            old.execSQL("INSERT INTO tv_channels VALUES (?,?,?,?,?,?,?,?,?,?)", arrayOf(5, 50, "Old TV", "5.png", "http://tv/5", "News", "", "", 1, 1))
            old.version = 1
        }
        val db = openRoom("old.db", AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3)
        runBlocking {
            val dao = db.getRadioStationDao()
            // The stored favourite 1 reads back as true. The new popular and enabled columns come
            // back false and true for the existing row.
            assertEquals(RadioRecord(7, "Old Rock", "7.png", "http://radio/7", "Rock", "Crete", "Chania", 96, true, false, true), dao.getStreamById(7).first())
            // The full-text match shows that the migration indexed rows that already existed, not
            // only later writes.
            assertEquals(listOf(7), dao.getStreamsByName("rock").first().ids())
            assertEquals("Old TV", db.getTvChannelDao().getChannelById(5).first()!!.name)
            assertEquals(1L, db.getCustomStreamDao().insert(CustomStreamRecord(0, "Mine", "http://mine", "", 1L)))
        }
        db.close()
    }

    @Test
    fun radiosSortByNameAndBitrateBothWays() = runBlocking {
        seedRadios()
        // Argument 1 gives name order (Alpha 2, Beta 1, Gamma 3). Argument 0 gives ascending
        // bitrate (64, 128, 320).
        assertEquals(listOf(2, 1, 3), radios.getActiveStreams(1).first().ids())
        assertEquals(listOf(3, 1, 2), radios.getActiveStreams(0).first().ids())
        // All three stations come back although none is a favourite. Here the arguments run the
        // other way: 1 gives bitrate order and 0 gives name order.
        assertEquals(listOf(3, 1, 2), radios.getFavoriteStreams(1).first().ids())
        assertEquals(listOf(2, 1, 3), radios.getFavoriteStreams(0).first().ids())
        assertEquals(listOf(1, 3), radios.getHiddenStreams(1).first().ids())
        assertEquals(listOf(1, 3), radios.getRecentStreams(0).first().ids())
    }

    @Test
    fun radiosFilterByGenreAndRegion() = runBlocking {
        seedRadios()
        // Rock covers stations 1 (128) and 3 (64). Crete covers 2 (Alpha, 320) and 3 (Gamma, 64).
        // The expected orders hold for the arguments given here.
        assertEquals(listOf(3, 1), radios.getStreamsByTitle("Rock", 0).first().ids())
        assertEquals(listOf(3, 1), radios.searchStreams("Rock", 1).first().ids())
        assertEquals(listOf(2, 3), radios.getStreamsByNameAndCategory("Crete", 1).first().ids())
        assertEquals(listOf(2, 3), radios.findStreamByName("Crete", 0).first().ids())
        assertEquals(listOf(GenreCount("Jazz", 1), GenreCount("Rock", 2)), radios.getCategories().first())
        assertEquals(listOf(GenreCount("Attica", 1), GenreCount("Crete", 2)), radios.observeCategories().first())
    }

    @Test
    fun radiosFullTextSearchFollowsSavesAndDeletes() = runBlocking {
        seedRadios()
        assertEquals(setOf(1, 3), radios.getStreamsByName("rock").first().ids().toSet())
        // A second save of a known station updates it in place, popular and enabled included.
        radios.saveStreams(listOf(radio(1, "Beta Blues", "Blues", "Attica", 128).copy(enabled = false)))
        // The index follows the update: rock no longer matches station 1, while the prefix query
        // blue* finds its new name and genre.
        assertEquals(listOf(3), radios.getStreamsByName("rock").first().ids())
        assertEquals(listOf(1), radios.getStreamsByName("blue*").first().ids())
        assertEquals(listOf(3), radios.getHiddenStreams(1).first().ids())
        assertFalse(radios.getStreamById(1).first()!!.enabled)
        // Only the id matters, since records with blank fields still remove station 3. The missing
        // id 9 adds nothing, so the count is 1.
        assertEquals(1, radios.deleteStreams(listOf(radio(3, "", "", "", 0), radio(9, "", "", "", 0))))
        assertEquals(emptyList<Int>(), radios.getStreamsByName("gamma").first().ids())
    }

    @Test
    fun radioFavouritesSetClearedAndKeptOnSync() = runBlocking {
        seedRadios()
        assertFalse(radios.isEmpty())
        assertEquals(1, radios.setFavorite(2, true))
        assertEquals(1, radios.setFavorite(3, true))
        assertEquals(0, radios.setFavorite(99, true))
        // The resaved records all carry favourite false, yet stations 2 and 3 stay favourites, as
        // the next lines show.
        seedRadios()
        // isEmpty is expected false with no favourites, true once some exist, and false again
        // after both are cleared.
        assertTrue(radios.isEmpty())
        assertEquals(listOf(2, 3), radios.getSortedStreams(1).first().ids())
        assertEquals(listOf(3, 2), radios.getStreamsByCategory(1).first().ids())
        radios.setFavorite(2, false)
        radios.setFavorite(3, false)
        assertFalse(radios.isEmpty())
    }

    @Test
    fun tvChannelsQueriesAndFavourites() = runBlocking {
        val tv = koin.get<TvChannelDao>()
        tv.insertAll(listOf(channel(1, "Beta", "News"), channel(2, "Alpha", "Kids"), channel(3, "Gamma", "News")))
        assertEquals(listOf("Alpha", "Beta", "Gamma"), tv.getAllChannels(1).first().map { it.name })
        assertEquals(listOf("Gamma", "Beta"), tv.getChannelsByGenre("News", 0).first().map { it.name })
        assertEquals(listOf(GenreCount("Kids", 1), GenreCount("News", 2)), tv.getGenreCounts().first())
        assertEquals("Alpha", tv.getChannelByEpgId(20).first()!!.name)
        assertFalse(tv.hasFavorites())
        assertEquals(1, tv.setFavorite(3, true))
        // A later sync updates the channel but keeps its favourite flag.
        tv.insertAll(listOf(channel(3, "Gamma HD", "Movies")))
        assertEquals(channel(3, "Gamma HD", "Movies").copy(favorite = true), tv.getChannelById(3).first())
        assertTrue(tv.hasFavorites())
        assertEquals(listOf(3), tv.getFavorites(1).first().map { it.channelId })
        assertEquals(2, tv.deleteAll(listOf(channel(1, "", ""), channel(3, "", ""))))
        assertNull(tv.getChannelById(1).first())
        assertEquals(listOf("Alpha"), tv.getAllChannels(0).first().map { it.name })
    }

    @Test
    fun customStreamsInsertReplaceAndDelete() = runBlocking {
        val streams = koin.get<StreamDao>()
        val first = streams.insert(CustomStreamRecord(0, "One", "http://one", "first", 10L)).toInt()
        val second = streams.insert(CustomStreamRecord(0, "Two", "http://two", "", 20L)).toInt()
        assertEquals(listOf("Two", "One"), streams.observeAllStreams().first().map { it.name })
        // Inserting with an existing id replaces that row instead of adding one, so the list still
        // has two entries.
        streams.insert(CustomStreamRecord(first, "One again", "http://one", "edited", 30L))
        assertEquals(listOf(first, second), streams.getAllStreams().map { it.id })
        assertEquals("One again", streams.observeStreamById(first).first()!!.name)
        assertEquals(1, streams.deleteById(first))
        assertEquals(0, streams.deleteById(first))
        assertNull(streams.getStreamById(first))
        assertEquals(listOf(second), streams.observeAllStreams().first().map { it.id })
    }

    @Test
    fun preferencesHaveDefaultsAndStoreWhatIsSet() = runBlocking {
        val prefs = koin.get<PreferenceRepository>()
        // The defaults, in the order of all(), are radio view type 2, TV view type 1, autoplay
        // true and night mode -1, then false flags and zero counts and times.
        assertEquals(listOf<Any>(2, 1, true, -1, false, false, false, 0L, 0, 0L, false, 0L, 0), prefs.all())
        prefs.setRadioListViewType(ListViewType.LIST)
        prefs.setTvChannelListViewType(ListViewType.COMPACT_GRID)
        prefs.setAutoplayTvOnStart(false)
        prefs.saveNightMode(2)
        prefs.setAppIntroShown()
        // disabled = null leaves appRaterDisabled at false. lastPromptDate 99 on the next line is
        // read back through appUpdaterLastShown.
        prefs.setAppRaterSettings(showLater = true, disabled = null, firstShowDate = 5L, screenViewsCounter = 3, lastShown = 7L)
        prefs.setAppUpdaterSettings(showLater = true, lastPromptVersion = 12, lastPromptDate = 99L)
        // LIST is stored as 0 and COMPACT_GRID as 2.
        assertEquals(listOf<Any>(0, 2, false, 2, true, true, false, 7L, 3, 5L, true, 99L, 12), prefs.all())
        assertTrue(koin.get<DataStore<Preferences>>().data.first().asMap().isNotEmpty())
    }

    private suspend fun PreferenceRepository.all(): List<Any> = listOf(
        radioListViewType, tvChannelListViewType, autoplayTvOnStart, nightMode, appIntroShown,
        appRaterShowLater, appRaterDisabled, appRaterLastShown, appRaterScreenViewsCounter,
        appRaterFirstShowDate, appUpdaterShowLater, appUpdaterLastShown, appUpdaterLastPromptVersion
    ).map { it.first() }
}
