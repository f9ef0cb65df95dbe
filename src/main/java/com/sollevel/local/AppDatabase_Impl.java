/*
 * Implements a Room database that stores radio stations, TV channels and custom streams, with a
 * full-text index on station names. createOpenHelper hands Room a delegate that the open helper
 * calls at the right moments: on a new file it creates the schema, on an existing file it
 * validates the schema, and around migrations it removes and restores the full-text sync triggers.
 * createInvalidationTracker registers the tables that observers can watch. The DAO getters lazily
 * create one DAO of each kind per database, and that instance is shared across threads.
 * clearAllTables empties the data tables in one transaction and then compacts the file.
 */
package com.sollevel.local;

import android.content.Context;
import android.database.Cursor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import unnamed.ChannelDao;
import unnamed.CustomStreamDao;
import unnamed.RadioDao;
import unnamed.RadioStationDaoImpl;
import unnamed.StreamDao;
import unnamed.TvChannelDao;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts as null and is set once by its getter while holding the lock on this
   * database; volatile lets the getter's unlocked first read see only a fully built instance.
   */
  public volatile RadioStationDaoImpl _radioStationDao;

  public volatile ChannelDao _tvChannelDao;

  public volatile CustomStreamDao _customStreamDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 3 and the two hash strings passed after it describe the schema this
    // code expects. The first hash must match the identity hash that createAllTables writes into
    // room_master_table, or Room's identity check fails when an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `radio_stations` (`radioId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `url` TEXT NOT NULL, `genre` TEXT NOT NULL, `region` TEXT NOT NULL, `location` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `popular` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`radioId`))");
        // radio_stations_fts is an external-content FTS4 index over radio_stations.name. It holds
        // no row text of its own, and each entry's docid equals the content row's rowid, so the
        // four triggers below are the only thing that keeps the index current.
        _frameworkDb.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `radio_stations_fts` USING FTS4(`name` TEXT NOT NULL, content=`radio_stations`)");
        // An update is mirrored as a delete followed by an insert. For example, renaming the
        // station with rowid 7 first deletes docid 7 in the BEFORE trigger, then inserts docid 7
        // with the new name in the AFTER trigger.
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_radio_stations_fts_BEFORE_UPDATE BEFORE UPDATE ON `radio_stations` BEGIN DELETE FROM `radio_stations_fts` WHERE `docid`=OLD.`rowid`; END");
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_radio_stations_fts_BEFORE_DELETE BEFORE DELETE ON `radio_stations` BEGIN DELETE FROM `radio_stations_fts` WHERE `docid`=OLD.`rowid`; END");
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_radio_stations_fts_AFTER_UPDATE AFTER UPDATE ON `radio_stations` BEGIN INSERT INTO `radio_stations_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_radio_stations_fts_AFTER_INSERT AFTER INSERT ON `radio_stations` BEGIN INSERT INTO `radio_stations_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `tv_channels` (`channelId` INTEGER NOT NULL, `epgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `streams` TEXT NOT NULL, `genre` TEXT NOT NULL, `website` TEXT NOT NULL, `youtube` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `custom_streams` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `description` TEXT NOT NULL, `updated` INTEGER NOT NULL)");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps room_master_table to a single row, so running
        // this again overwrites the stored hash instead of adding a second row.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5f3a8d904a2ac07e6f811e9a099950b')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `radio_stations`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `radio_stations_fts`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `tv_channels`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `custom_streams`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
        final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_radio_stations_fts_BEFORE_UPDATE BEFORE UPDATE ON `radio_stations` BEGIN DELETE FROM `radio_stations_fts` WHERE `docid`=OLD.`rowid`; END");
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_radio_stations_fts_BEFORE_DELETE BEFORE DELETE ON `radio_stations` BEGIN DELETE FROM `radio_stations_fts` WHERE `docid`=OLD.`rowid`; END");
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_radio_stations_fts_AFTER_UPDATE AFTER UPDATE ON `radio_stations` BEGIN INSERT INTO `radio_stations_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
        _frameworkDb.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_radio_stations_fts_AFTER_INSERT AFTER INSERT ON `radio_stations` BEGIN INSERT INTO `radio_stations_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRadioStations = new HashMap<String, TableInfo.Column>(11);
        // The fourth argument is the column's position in the primary key: 1 for radioId, the only
        // key column, and 0 for every other column.
        _columnsRadioStations.put("radioId", new TableInfo.Column("radioId", "INTEGER", true, 1, null, 1));
        _columnsRadioStations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRadioStations.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsRadioStations.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsRadioStations.put("genre", new TableInfo.Column("genre", "TEXT", true, 0, null, 1));
        _columnsRadioStations.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
        _columnsRadioStations.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsRadioStations.put("bitrate", new TableInfo.Column("bitrate", "INTEGER", true, 0, null, 1));
        _columnsRadioStations.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsRadioStations.put("popular", new TableInfo.Column("popular", "INTEGER", true, 0, null, 1));
        _columnsRadioStations.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRadioStations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRadioStations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadioStations = new TableInfo("radio_stations", _columnsRadioStations, _foreignKeysRadioStations, _indicesRadioStations);
        final TableInfo _existingRadioStations = TableInfo.read(_db, "radio_stations");
        if (! _infoRadioStations.equals(_existingRadioStations)) {
          return new RoomOpenHelper.ValidationResult(false, "radio_stations(com.sollevel.local.entity.RadioEntity).\n"
                  + " Expected:\n" + _infoRadioStations + "\n"
                  + " Found:\n" + _existingRadioStations);
        }
        final HashSet<String> _columnsRadioStationsFts = new HashSet<String>(1);
        _columnsRadioStationsFts.add("name");
        // The expected FTS info is parsed from the same CREATE statement that createAllTables
        // runs, so the two strings must stay identical.
        final FtsTableInfo _infoRadioStationsFts = new FtsTableInfo("radio_stations_fts", _columnsRadioStationsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `radio_stations_fts` USING FTS4(`name` TEXT NOT NULL, content=`radio_stations`)");
        final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
        // read the columns of the existing FTS table
        final Cursor _ftsColumnsCursor = _frameworkDb.query("PRAGMA table_info(`radio_stations_fts`)");
        final HashSet<String> _existingFtsColumns = new HashSet<String>();
        try {
          if (_ftsColumnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _ftsColumnsCursor.getColumnIndex("name");
            while (_ftsColumnsCursor.moveToNext()) {
              _existingFtsColumns.add(_ftsColumnsCursor.getString(_nameIndex));
            }
          }
        } finally {
          // Closing the cursor in finally releases it even if reading a row throws.
          _ftsColumnsCursor.close();
        }
        // read the CREATE statement of the existing FTS table to get its options
        final Cursor _ftsSqlCursor = _frameworkDb.query("SELECT * FROM sqlite_master WHERE `name` = 'radio_stations_fts'");
        final String _ftsCreateSql;
        try {
          // When sqlite_master has no row for the table, an empty string is used instead of
          // reading from an empty cursor.
          _ftsCreateSql = _ftsSqlCursor.moveToFirst() ? _ftsSqlCursor.getString(_ftsSqlCursor.getColumnIndexOrThrow("sql")) : "";
        } finally {
          _ftsSqlCursor.close();
        }
        // Both infos carry the column names and the options parsed from a CREATE statement.
        final Set<String> _existingFtsOptions = FtsTableInfo.parseOptions(_ftsCreateSql);
        final FtsTableInfo _existingRadioStationsFts = new FtsTableInfo("radio_stations_fts", _existingFtsColumns, _existingFtsOptions);
        if (! _infoRadioStationsFts.equals(_existingRadioStationsFts)) {
          return new RoomOpenHelper.ValidationResult(false, "radio_stations_fts(com.sollevel.local.entity.RadioEntityFTS).\n"
                  + " Expected:\n" + _infoRadioStationsFts + "\n"
                  + " Found:\n" + _existingRadioStationsFts);
        }
        final HashMap<String, TableInfo.Column> _columnsTvChannels = new HashMap<String, TableInfo.Column>(10);
        _columnsTvChannels.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 1, null, 1));
        _columnsTvChannels.put("epgId", new TableInfo.Column("epgId", "INTEGER", true, 0, null, 1));
        _columnsTvChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTvChannels.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsTvChannels.put("streams", new TableInfo.Column("streams", "TEXT", true, 0, null, 1));
        _columnsTvChannels.put("genre", new TableInfo.Column("genre", "TEXT", true, 0, null, 1));
        _columnsTvChannels.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, 1));
        _columnsTvChannels.put("youtube", new TableInfo.Column("youtube", "TEXT", true, 0, null, 1));
        _columnsTvChannels.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsTvChannels.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvChannels = new TableInfo("tv_channels", _columnsTvChannels, _foreignKeysTvChannels, _indicesTvChannels);
        final TableInfo _existingTvChannels = TableInfo.read(_db, "tv_channels");
        if (! _infoTvChannels.equals(_existingTvChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "tv_channels(com.sollevel.local.entity.TvChannelEntity).\n"
                  + " Expected:\n" + _infoTvChannels + "\n"
                  + " Found:\n" + _existingTvChannels);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomStreams = new HashMap<String, TableInfo.Column>(5);
        _columnsCustomStreams.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCustomStreams.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCustomStreams.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsCustomStreams.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCustomStreams.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomStreams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomStreams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomStreams = new TableInfo("custom_streams", _columnsCustomStreams, _foreignKeysCustomStreams, _indicesCustomStreams);
        final TableInfo _existingCustomStreams = TableInfo.read(_db, "custom_streams");
        if (! _infoCustomStreams.equals(_existingCustomStreams)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_streams(com.sollevel.local.entity.CustomStreamEntity).\n"
                  + " Expected:\n" + _infoCustomStreams + "\n"
                  + " Found:\n" + _existingCustomStreams);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a5f3a8d904a2ac07e6f811e9a099950b", "b1bfa8d50c7af4a1d273ef51e4740540");
    // A null context stops here with IllegalArgumentException; this happens after the delegate is
    // built but before any SQLite helper is created.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory from the configuration creates the actual helper, and the callback built above
    // is what that helper calls on create, open and migrate.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Mapping radio_stations_fts to radio_stations lets the tracker count writes to the content
    // table as changes to the index, so queries on the index are re-run when stations change.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    _shadowTablesMap.put("radio_stations_fts", "radio_stations");
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "radio_stations","radio_stations_fts","tv_channels","custom_streams");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `radio_stations`");
      _db.execSQL("DELETE FROM `tv_channels`");
      _db.execSQL("DELETE FROM `custom_streams`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced. VACUUM runs only if no
      // enclosing transaction is still open, because SQLite rejects VACUUM inside a transaction.
      // For example, a call made inside an outer transaction still clears the rows but skips
      // VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RadioDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TvChannelDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StreamDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final RadioDao getRadioStationDao() {
    if (_radioStationDao != null) {
      return _radioStationDao;
    } else {
      synchronized(this) {
        if(_radioStationDao == null) {
          _radioStationDao = new RadioStationDaoImpl(this);
        }
        return _radioStationDao;
      }
    }
  }

  @Override
  public final TvChannelDao getTvChannelDao() {
    if (_tvChannelDao != null) {
      return _tvChannelDao;
    } else {
      synchronized(this) {
        if(_tvChannelDao == null) {
          _tvChannelDao = new ChannelDao(this);
        }
        return _tvChannelDao;
      }
    }
  }

  @Override
  public final StreamDao getCustomStreamDao() {
    if (_customStreamDao != null) {
      return _customStreamDao;
    } else {
      synchronized(this) {
        if(_customStreamDao == null) {
          _customStreamDao = new CustomStreamDao(this);
        }
        return _customStreamDao;
      }
    }
  }
}
