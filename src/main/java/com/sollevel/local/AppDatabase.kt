/*
 * Defines the Room database holding radio stations, their full-text index, TV channels and custom
 * streams, along with the schema migrations between versions. MIGRATION_1_2 adds an FTS4 index
 * over station names, which triggers keep in step with the radio_stations table. MIGRATION_2_3
 * adds the custom_streams table and two station columns. The migrations only run if they are given
 * to the database builder, and each must leave tables that match the entity classes.
 */
package com.sollevel.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sollevel.local.entity.CustomStreamEntity
import com.sollevel.local.entity.RadioEntity
import com.sollevel.local.entity.RadioEntityFTS
import com.sollevel.local.entity.TvChannelEntity
import unnamed.RadioDao
import unnamed.StreamDao
import unnamed.TvChannelDao

/**
 * Raising DATABASE_VERSION needs a Migration from the previous version, and the listed entities
 * must match the tables the migrations build.
 */
@Database(
    entities = [RadioEntity::class, RadioEntityFTS::class, TvChannelEntity::class, CustomStreamEntity::class],
    version = DatabaseConsts.DATABASE_VERSION,
    exportSchema = true
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getTvChannelDao(): TvChannelDao
    abstract fun getRadioStationDao(): RadioDao
    abstract fun getCustomStreamDao(): StreamDao

    companion object {
        /**
         * Builds an external-content FTS4 table over radio_stations.name, where each index row's
         * docid equals the station's rowid, so each index entry points back at one station.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE VIRTUAL TABLE IF NOT EXISTS `radio_stations_fts` " +
                            "USING FTS4(`name` TEXT NOT NULL, content=`radio_stations`)"
                )
                // The BEFORE triggers drop a station's old index entry while its old name is still
                // in radio_stations, and the AFTER triggers add the new entry, so an update swaps
                // the entry and a delete removes it.
                database.execSQL(
                    "CREATE TRIGGER IF NOT EXISTS " +
                            "room_fts_content_sync_radio_stations_fts_BEFORE_UPDATE " +
                            "BEFORE UPDATE ON `radio_stations` BEGIN " +
                            "DELETE FROM `radio_stations_fts` WHERE `docid`=OLD.`rowid`;" +
                            " END"
                )
                database.execSQL(
                    "CREATE TRIGGER IF NOT EXISTS " +
                            "room_fts_content_sync_radio_stations_fts_BEFORE_DELETE " +
                            "BEFORE DELETE ON `radio_stations` BEGIN " +
                            "DELETE FROM `radio_stations_fts` WHERE `docid`=OLD.`rowid`;" +
                            " END"
                )
                database.execSQL(
                    "CREATE TRIGGER IF NOT EXISTS " +
                            "room_fts_content_sync_radio_stations_fts_AFTER_UPDATE " +
                            "AFTER UPDATE ON `radio_stations` BEGIN INSERT INTO " +
                            "`radio_stations_fts`(`docid`, `name`) VALUES (" +
                            "NEW.`rowid`, NEW.`name`" +
                            "); END"
                )
                database.execSQL(
                    "CREATE TRIGGER IF NOT EXISTS " +
                            "room_fts_content_sync_radio_stations_fts_AFTER_INSERT " +
                            "AFTER INSERT ON `radio_stations` BEGIN INSERT INTO " +
                            "`radio_stations_fts`(`docid`, `name`) VALUES (" +
                            "NEW.`rowid`, NEW.`name`" +
                            "); END"
                )
                // The triggers only follow later writes; this indexes the stations already stored.
                database.execSQL("INSERT INTO `radio_stations_fts`(`radio_stations_fts`) VALUES ('rebuild')")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // These columns and constraints must match CustomStreamEntity, because Room checks
                // the schema after migrating.
                database.execSQL(
                    """
                            CREATE TABLE IF NOT EXISTS `custom_streams` (
                            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                            `name` TEXT NOT NULL,
                            `url` TEXT NOT NULL,
                            `description` TEXT NOT NULL,
                            `updated` INTEGER NOT NULL
                            )
                           """.trimIndent()
                )

                // SQLite needs a default to add a NOT NULL column, so existing stations start with
                // popular 0 and enabled 1.
                database.execSQL("ALTER TABLE radio_stations ADD COLUMN popular INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE radio_stations ADD COLUMN enabled INTEGER NOT NULL DEFAULT 1")
            }
        }
    }
}
