/*
 * Serves the radio_stations table through Room, with suspending writes and mostly observable
 * reads. Writes bind their arguments into a shared compiled statement or the insertion adapter,
 * run it inside a database transaction on Room's transaction executor, and pass the changed-row
 * count or new row id to the caller's Continuation. The two list writes instead hand this DAO to
 * transaction objects run by withTransaction. Most reads bind parameters once into a pooled
 * RoomSQLiteQuery and return a Flow from CoroutinesRoom.createFlow that reruns the cursor mapping
 * whenever Room sees a watched table change. Mapping turns integer flag columns into booleans and
 * NULL text into null.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class RadioStationDaoImpl implements RadioDao {
  /**
   * Shared by every helper and callback in this class; all statements compile against it and all
   * transactions begin and end on it, so the helpers must be built from this same instance.
   */
  public final RoomDatabase __db;

  /**
   * insertStream uses this adapter to insert one record and read back the row id SQLite assigned.
   */
  public final RadioStationInsertAdapter __insertionAdapterOfRadioRecord;

  /**
   * Compiled once and lent out by acquire; each borrower must release it so the next call can
   * reuse the same compiled statement.
   */
  public final UpdateFavoriteStatement __updateFavoriteStatement;

  /**
   * Holds the ten-placeholder update used by updateStream; like the other shared statements it is
   * lent out and given back per call.
   */
  public final UpdateStationStatement __updateStationStatement;

  /**
   * Holds the one-placeholder delete keyed by radioId, borrowed and returned by countStreams.
   */
  public final DeleteStationStatement __deleteStationStatement;

  /**
   * Each helper is created once per DAO, so its compiled statement is reused across calls rather
   * than recompiled on every write.
   */
  public RadioStationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRadioRecord = new RadioStationInsertAdapter(__db);
    this.__updateFavoriteStatement = new UpdateFavoriteStatement(__db);
    this.__updateStationStatement = new UpdateStationStatement(__db);
    this.__deleteStationStatement = new DeleteStationStatement(__db);
    // the flag is created but never kept
    new AtomicBoolean(false);
  }

  /**
   * Suspends until the favorite flag of the row keyed by radioId is rewritten and yields the
   * number of rows changed, so 0 tells the caller no row had that id.
   */
  @Override
  public final Object setFavorite(final int radioId, final boolean favorite,
      final Continuation<? super Integer> completion) {
    // Passing true makes Room run the callable on its transaction executor instead of the caller's
    // thread; the Integer it returns resumes completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is handed out by acquire and given back in the finally block, after
        // the transaction ends, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __updateFavoriteStatement.acquire();
        int _argIndex = 1;
        // SQLite stores the flag as an integer, so true binds 1 and false binds 0; slot 1 is the
        // SET value and slot 2 the WHERE key, the order UpdateFavoriteStatement's SQL expects.
        _stmt.bindLong(_argIndex, (favorite ? 1L : 0L));
        int _argIndex_1 = 2;
        _stmt.bindLong(_argIndex_1, radioId);
        // Arguments are bound before the transaction opens, so only the execution itself runs
        // inside it.
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows the statement touched; the int is boxed to
          // fit the Callable's Integer type.
          final Integer _result = _stmt.executeUpdateDelete();
          // Marking success before returning is what lets endTransaction commit; if
          // executeUpdateDelete throws, this line is skipped and the update is rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure alike: the transaction is closed first, then the
          // statement is returned to its owner.
          __db.endTransaction();
          __updateFavoriteStatement.release(_stmt);
        }
      }
    }, completion);
  }

  /**
   * Overwrites every column except favorite and radioId on the row keyed by radioId and yields the
   * count of rows changed, 0 when no row has that id.
   */
  @Override
  public final Object updateStream(final int radioId, final String name, final String icon,
      final String url, final String genre, final String region, final String location,
      final int bitrate, final boolean popular, final boolean enabled,
      final Continuation<? super Integer> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Same acquire and release pairing as setFavorite, but on the ten-slot update statement.
        final SupportSQLiteStatement _stmt = __updateStationStatement.acquire();
        int _argIndex = 1;
        // Each nullable text argument is checked so a null writes SQL NULL through bindNull, which
        // clears that column instead of keeping its old value.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (icon == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, icon);
        }
        _argIndex = 3;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
        _argIndex = 4;
        if (genre == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, genre);
        }
        _argIndex = 5;
        if (region == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, region);
        }
        _argIndex = 6;
        if (location == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, location);
        }
        _argIndex = 7;
        // bitrate is an int widened to long for binding; slots 8 and 9 store popular and enabled
        // as 1 or 0.
        _stmt.bindLong(_argIndex, bitrate);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, (popular ? 1L : 0L));
        _argIndex = 9;
        _stmt.bindLong(_argIndex, (enabled ? 1L : 0L));
        _argIndex = 10;
        // The WHERE key goes last, in slot 10; slot numbers must follow the column order in
        // UpdateStationStatement or values land in the wrong columns.
        _stmt.bindLong(_argIndex, radioId);
        // The update runs inside its own transaction, which commits only if
        // setTransactionSuccessful is reached below.
        __db.beginTransaction();
        try {
          // The returned count comes from SQLite's change counter for this statement, so a radioId
          // that matches nothing yields 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Closing the transaction before releasing keeps the statement checked out until the
          // write has been committed or rolled back.
          __db.endTransaction();
          __updateStationStatement.release(_stmt);
        }
      }
    }, completion);
  }

  /**
   * Passes the list together with this DAO to an UpdateStationsTransaction and runs it through
   * withTransaction, so whatever that block writes commits together or not at all; its Integer
   * result resumes completion.
   */
  @Override
  public final Object deleteStreams(final List<RadioRecord> radioList,
      final Continuation<? super Integer> completion) {
    return RoomDatabaseKt.withTransaction(__db, new UpdateStationsTransaction(this, radioList), completion);
  }

  /**
   * Runs an InsertStationsTransaction built from this DAO and the data through withTransaction, so
   * the whole list is written in one transaction; the caller resumes with Unit once it commits.
   */
  @Override
  public final Object saveStreams(final List<RadioRecord> data,
      final Continuation<? super Unit> completion) {
    return RoomDatabaseKt.withTransaction(__db, new InsertStationsTransaction(this, data), completion);
  }

  /**
   * Deletes the row whose radioId equals id and yields how many rows the delete removed, 0 when
   * none matched.
   */
  @Override
  public final Object countStreams(final int id, final Continuation<? super Integer> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Borrows the shared delete statement, whose single placeholder is the radioId key.
        final SupportSQLiteStatement _stmt = __deleteStationStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // The delete runs in its own transaction and commits only after setTransactionSuccessful
        // marks it below; an exception skips that mark and rolls it back.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Handed back after the transaction closes, whether or not the delete threw.
          __deleteStationStatement.release(_stmt);
        }
      }
    }, completion);
  }

  /**
   * Inserts one record and yields the row id SQLite assigned; because the adapter uses INSERT OR
   * IGNORE, a conflicting record is skipped rather than raising an error.
   */
  @Override
  public final Object insertStream(final RadioRecord station,
      final Continuation<? super Long> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // No binding happens here: insertAndReturnId acquires the adapter's own statement, binds
        // the record through the adapter's bind method and releases it again.
        __db.beginTransaction();
        try {
          // When OR IGNORE skips the record no row changes, and the id comes back as -1 instead of
          // a new row id.
          final Long _result = __insertionAdapterOfRadioRecord.insertAndReturnId(station);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * Suspends for a single read reporting whether any row has favorite=1: true when at least one
   * does, false when none does.
   */
  @Override
  public final Object isEmpty(final Continuation<? super Boolean> completion) {
    // COUNT(*) over the favorites collapses to one row and the CASE maps it to 1 or 0, so three
    // favorites give 1 and none give 0.
    final String _sql = "SELECT CAST(CASE WHEN COUNT(*) > 0 THEN 1 ELSE 0 END AS BIT) FROM radio_stations WHERE favorite=1";
    // Acquired with zero arguments because the SQL has no placeholders; the pooled object is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room cancels this signal when the calling coroutine is cancelled before the call finishes.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: the read runs without a transaction on Room's query executor, since it changes
    // nothing.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          // moveToFirst is false only for a cursor with no rows, in which case the method yields
          // null.
          if (query.moveToFirst()) {
            final Integer _tmp;
            // A NULL cell becomes a null Boolean; otherwise any nonzero value reads as true, so 1
            // gives true and 0 gives false.
            if (query.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = query.getInt(0);
            }
            final Boolean _result;
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
            return _result;
          } else {
            return null;
          }
        } finally {
          // Unlike the Flow reads, this one-shot query releases its pooled statement right after
          // the cursor closes, since it never runs again.
          query.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Emits one GenreCount per distinct genre with its row count, ordered by genre, and emits a
   * fresh list after each change to radio_stations.
   */
  @Override
  public final Flow<List<GenreCount>> getCategories() {
    // COUNT(genre) skips NULLs, so rows with no genre form a group with a null caption and count
    // 0; with genres rock, rock and NULL the list is (null, 0) then (rock, 2), since SQLite sorts
    // NULL first in ascending order.
    final String _sql = "SELECT genre as caption, COUNT(genre) as count FROM radio_stations GROUP BY genre ORDER BY genre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room what to watch; any write to radio_stations makes the Flow run the
    // callable again on the same statement.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<GenreCount>>() {
      @Override
      public List<GenreCount> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          // getCount sizes the list to the row count so it never has to grow while being filled.
          final List<GenreCount> _result = new ArrayList<GenreCount>(query.getCount());
          while(query.moveToNext()) {
            final GenreCount _item;
            final String _tmpCaption;
            // Column 0 is caption and column 1 is count, read by position in the order the SELECT
            // lists them.
            if (query.isNull(0)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = query.getString(0);
            }
            final int _tmpCount;
            // COUNT returns 0 rather than NULL for a group with no counted values, so the count
            // needs no null check.
            _tmpCount = query.getInt(1);
            _item = new GenreCount(_tmpCaption,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          query.close();
        }
      }

      // The statement is bound once and reused by each emission, so it goes back to the pool only
      // when this callable is finalized, not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits one GenreCount per distinct region with its row count, ordered by region, refreshed
   * after each change to radio_stations.
   */
  @Override
  public final Flow<List<GenreCount>> observeCategories() {
    // Same shape as the genre grouping: rows whose region is NULL form the first group, with a
    // null caption and count 0 because COUNT(region) ignores NULLs.
    final String _sql = "SELECT region as caption, COUNT(region) as count FROM radio_stations GROUP BY region ORDER BY region";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<GenreCount>>() {
      @Override
      public List<GenreCount> call() throws Exception {
        // Each emission opens a new cursor on the same bound statement.
        final Cursor query = __db.query(_statement);
        try {
          final List<GenreCount> _result = new ArrayList<GenreCount>(query.getCount());
          while(query.moveToNext()) {
            final GenreCount _item;
            final String _tmpCaption;
            if (query.isNull(0)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = query.getString(0);
            }
            final int _tmpCount;
            _tmpCount = query.getInt(1);
            _item = new GenreCount(_tmpCaption,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each run, even when mapping throws; the statement stays bound
          // for the next emission.
          query.close();
        }
      }

      // Released here rather than after each run, for the same reason as in the genre Flow.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows with popular=1 ordered by name, ascending or descending as sortOrder picks, and
   * re-emits after any change to radio_stations.
   */
  @Override
  public final Flow<List<RadioRecord>> getHiddenStreams(final int sortOrder) {
    // The two CASE terms pick the order: with sortOrder 1 the first yields name and the second
    // NULL for each row, so names sort ascending; with 0 only the second yields name, so they sort
    // descending; any other value makes both NULL and leaves the order to SQLite.
    final String _sql = "SELECT * FROM radio_stations WHERE popular=1 ORDER BY CASE WHEN ? = 1 THEN name END ASC, CASE WHEN ? = 0 THEN name END DESC ";
    // Two arguments, because the SQL has two placeholders that both take sortOrder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both slots must carry the same value, since each CASE compares against its own placeholder.
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOrder);
    // Room reruns the callable on each invalidation of radio_stations, so the list reflects the
    // table after each write through this database.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<RadioRecord>>() {
      @Override
      public List<RadioRecord> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run, not per row;
          // getColumnIndexOrThrow throws if a column is absent, so a renamed column fails the Flow
          // instead of reading the wrong field.
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          // Sized from getCount so the list does not grow while rows are added.
          final List<RadioRecord> _result = new ArrayList<RadioRecord>(query.getCount());
          while(query.moveToNext()) {
            final RadioRecord _item;
            final int _tmpRadioId;
            // radioId, bitrate and the flags are read with getInt and no null check because they
            // feed primitive fields of RadioRecord.
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            // Text columns may be NULL, so each is tested with isNull first and becomes a Java
            // null instead of a string.
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            // Flags are stored as integers; any nonzero value reads as true, so 1 and 2 both give
            // true and only 0 gives false.
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            // Arguments follow the constructor's positional order, radioId first and the three
            // flags last; swapping two of the same type here would compile and silently mix up
            // fields.
            _item = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on each run, success or failure, while the bound statement is kept for later
          // emissions.
          query.close();
        }
      }

      // Finalization is the only point where this Flow's pooled statement is handed back.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows with popular=1 ordered by bitrate, lowest first when sortOrder is 1 and highest
   * first when it is 0.
   */
  @Override
  public final Flow<List<RadioRecord>> getRecentStreams(final int sortOrder) {
    // With bitrates 64 and 128, sortOrder 1 gives 64 then 128 and sortOrder 0 gives 128 then 64;
    // any other value leaves both CASE terms NULL and the order unspecified.
    final String _sql = "SELECT * FROM radio_stations WHERE popular=1 ORDER BY CASE WHEN ? = 1 THEN bitrate END ASC, CASE WHEN ? = 0 THEN bitrate END DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same sortOrder feeds both CASE placeholders.
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOrder);
    // Watches radio_stations, so any change there reruns the query and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<RadioRecord>>() {
      @Override
      public List<RadioRecord> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          final List<RadioRecord> _result = new ArrayList<RadioRecord>(query.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and an empty
          // result yields an empty list rather than null.
          while(query.moveToNext()) {
            final RadioRecord _item;
            final int _tmpRadioId;
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            // Built positionally from the locals above, in the same order as the other mappings in
            // this class.
            _item = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          query.close();
        }
      }

      // The shared bound statement returns to the pool only once this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows whose genre equals the argument, ordered by bitrate in the direction sortOrder
   * picks.
   */
  @Override
  public final Flow<List<RadioRecord>> searchStreams(final String genre,
      final int sortOrder) {
    // Placeholder 1 is the genre filter and placeholders 2 and 3 take sortOrder, so three
    // arguments are acquired.
    final String _sql = "SELECT * FROM radio_stations WHERE genre=? ORDER BY CASE WHEN ? = 1 THEN bitrate END ASC, CASE WHEN ? = 0 THEN bitrate END DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null genre binds SQL NULL, and genre=NULL is never true, so the Flow then emits an empty
    // list, even for rows whose genre is NULL.
    if (genre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genre);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortOrder);
    // Parameters are bound once above; each rerun triggered by a radio_stations change reuses them
    // unchanged.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<RadioRecord>>() {
      @Override
      public List<RadioRecord> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          // An empty match leaves this list empty, so callers receive an empty list rather than
          // null.
          final List<RadioRecord> _result = new ArrayList<RadioRecord>(query.getCount());
          while(query.moveToNext()) {
            final RadioRecord _item;
            final int _tmpRadioId;
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            _item = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
            _result.add(_item);
          }
          // The list is a new object per run, so each emission carries its own snapshot of the
          // matching rows.
          return _result;
        } finally {
          query.close();
        }
      }

      // Releases the statement bound with the genre and sortOrder once the Flow's callable is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the row whose radioId matches, or null when none does, and re-emits after any change to
   * radio_stations, including that row's deletion.
   */
  @Override
  public final Flow<RadioRecord> getStreamById(final int radioId) {
    final String _sql = "SELECT * FROM radio_stations WHERE radioId=?";
    // One argument, the radioId key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<RadioRecord>() {
      @Override
      public RadioRecord call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          // Only the first row is mapped and there is no loop, so if several rows matched, the
          // rest would be ignored.
          final RadioRecord _result;
          if (query.moveToFirst()) {
            final int _tmpRadioId;
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            _result = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
          } else {
            // No matching row: the Flow emits null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          query.close();
        }
      }

      @Override
      public void finalize() {
        // The statement bound with this radioId lives as long as the callable and is released when
        // it is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Emits each row of radio_stations with no filter, ordered by name as sortOrder picks.
   */
  @Override
  public final Flow<List<RadioRecord>> getActiveStreams(final int sortOrder) {
    // Same two-CASE switch as the other name-sorted reads; rows with equal names keep no defined
    // order between them.
    final String _sql = "SELECT * FROM radio_stations ORDER BY CASE WHEN ? = 1 THEN name END ASC, CASE WHEN ? = 0 THEN name END DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both placeholders take the same sortOrder so exactly one CASE term is active for 0 or 1.
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOrder);
    // Any write to radio_stations reruns this full-table read and emits the whole table again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<RadioRecord>>() {
      @Override
      public List<RadioRecord> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          // The list holds one record per row of the table, so its size grows with the table.
          final List<RadioRecord> _result = new ArrayList<RadioRecord>(query.getCount());
          while(query.moveToNext()) {
            final RadioRecord _item;
            final int _tmpRadioId;
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            _item = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
            _result.add(_item);
          }
          // Returns the filled list; no filtering happens on the Java side.
          return _result;
        } finally {
          query.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is returned to the pool only at finalization, since later emissions reuse
        // it.
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows with favorite=1 ordered by name, ascending for sortOrder 1 and descending for
   * 0.
   */
  @Override
  public final Flow<List<RadioRecord>> getSortedStreams(final int sortOrder) {
    // setFavorite and the insertion adapter store the flag as 1 or 0, so favorite=1 selects the
    // rows they flagged.
    final String _sql = "SELECT * FROM radio_stations WHERE favorite=1 ORDER BY CASE WHEN ? = 1 THEN name END ASC, CASE WHEN ? = 0 THEN name END DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOrder);
    // A setFavorite call changes radio_stations and therefore makes this Flow emit an updated
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<RadioRecord>>() {
      @Override
      public List<RadioRecord> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          // Sized from the row count of the favorites query.
          final List<RadioRecord> _result = new ArrayList<RadioRecord>(query.getCount());
          while(query.moveToNext()) {
            final RadioRecord _item;
            final int _tmpRadioId;
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            _item = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
            _result.add(_item);
          }
          // Returns the favorites in the order SQLite delivered them under the chosen sort.
          return _result;
        } finally {
          query.close();
        }
      }

      @Override
      public void finalize() {
        // The bound statement stays in use until the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows whose region equals the argument, ordered by bitrate in the direction sortOrder
   * picks.
   */
  @Override
  public final Flow<List<RadioRecord>> findStreamByName(final String region,
      final int sortOrder) {
    // Placeholder 1 is the region, compared for exact equality; placeholders 2 and 3 take
    // sortOrder.
    final String _sql = "SELECT * FROM radio_stations WHERE region=? ORDER BY CASE WHEN ? = 1 THEN bitrate END ASC, CASE WHEN ? = 0 THEN bitrate END DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null region binds SQL NULL, and region=NULL matches no row, so the Flow then emits an
    // empty list.
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortOrder);
    // Watches radio_stations and reruns the region query with the same bound values on each
    // change.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<RadioRecord>>() {
      @Override
      public List<RadioRecord> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          // An empty result gives an empty list rather than null.
          final List<RadioRecord> _result = new ArrayList<RadioRecord>(query.getCount());
          while(query.moveToNext()) {
            final RadioRecord _item;
            final int _tmpRadioId;
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            _item = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
            _result.add(_item);
          }
          // Returns one record per row matching the region.
          return _result;
        } finally {
          query.close();
        }
      }

      @Override
      public void finalize() {
        // Handed back to the pool when the callable is finalized, not after each emission.
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows with favorite=1 ordered by bitrate as sortOrder picks.
   */
  @Override
  public final Flow<List<RadioRecord>> getStreamsByCategory(final int sortOrder) {
    // Same favorite filter as the name-sorted favorites, with bitrate as the sort key.
    final String _sql = "SELECT * FROM radio_stations WHERE favorite=1 ORDER BY CASE WHEN ? = 1 THEN bitrate END ASC, CASE WHEN ? = 0 THEN bitrate END DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOrder);
    // A change to any row of radio_stations reruns the query, not only changes to favorites.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<RadioRecord>>() {
      @Override
      public List<RadioRecord> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          // Capacity equals the number of favorite rows returned.
          final List<RadioRecord> _result = new ArrayList<RadioRecord>(query.getCount());
          while(query.moveToNext()) {
            final RadioRecord _item;
            final int _tmpRadioId;
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            _item = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
            _result.add(_item);
          }
          // Returns the favorites in bitrate order for sortOrder 0 or 1.
          return _result;
        } finally {
          query.close();
        }
      }

      @Override
      public void finalize() {
        // The statement lives as long as this Flow's callable and is released at finalization.
        _statement.release();
      }
    });
  }

  /**
   * Emits each row of radio_stations with no filter, ordered by bitrate as sortOrder picks.
   */
  @Override
  public final Flow<List<RadioRecord>> getFavoriteStreams(final int sortOrder) {
    // Stations with the same bitrate keep no defined order between them.
    final String _sql = "SELECT * FROM radio_stations ORDER BY CASE WHEN ? = 1 THEN bitrate END ASC, CASE WHEN ? = 0 THEN bitrate END DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOrder);
    // Reruns on each change to radio_stations and emits the full sorted table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<RadioRecord>>() {
      @Override
      public List<RadioRecord> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          // Sized for the whole table.
          final List<RadioRecord> _result = new ArrayList<RadioRecord>(query.getCount());
          while(query.moveToNext()) {
            final RadioRecord _item;
            final int _tmpRadioId;
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            _item = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
            _result.add(_item);
          }
          // Returns every row of radio_stations in bitrate order.
          return _result;
        } finally {
          query.close();
        }
      }

      @Override
      public void finalize() {
        // Released only when the callable is finalized, as for the other Flow reads.
        _statement.release();
      }
    });
  }

  /**
   * Emits the stations whose name joins a row of the full-text table matching the argument as an
   * FTS query, and re-emits when either table changes.
   */
  @Override
  public final Flow<List<RadioRecord>> getStreamsByName(final String region) {
    // The JOIN pairs each station with the radio_stations_fts rows of the same name, and MATCH
    // filters the FTS side by the bound expression; a station whose name appears in several
    // matching FTS rows appears once per such row.
    final String _sql = "SELECT * FROM radio_stations JOIN radio_stations_fts ON radio_stations.name = radio_stations_fts.name WHERE radio_stations_fts MATCH ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument is bound as the MATCH expression, not as a plain name.
      _statement.bindString(_argIndex, region);
    }
    // Both tables are watched, so a write to the station table or to the FTS table reruns the
    // query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations", "radio_stations_fts"}, new Callable<List<RadioRecord>>() {
      @Override
      public List<RadioRecord> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          // SELECT * returns the columns of both joined tables; the eleven station columns looked
          // up here feed the RadioRecord.
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(query, "name");
          final List<RadioRecord> _result = new ArrayList<RadioRecord>(query.getCount());
          while(query.moveToNext()) {
            final RadioRecord _item;
            final int _tmpRadioId;
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            final String _tmpName_1;
            if (query.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = query.getString(_cursorIndexOfName_1);
            }
            // The record is built from the same eleven values as in the other reads.
            _item = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          query.close();
        }
      }

      @Override
      public void finalize() {
        // The bound MATCH statement is released when the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows whose genre equals the argument, ordered by name as sortOrder picks.
   */
  @Override
  public final Flow<List<RadioRecord>> getStreamsByTitle(final String genre,
      final int sortOrder) {
    // Placeholder 1 is the genre; placeholders 2 and 3 take sortOrder for the name sort.
    final String _sql = "SELECT * FROM radio_stations WHERE genre=? ORDER BY CASE WHEN ? = 1 THEN name END ASC, CASE WHEN ? = 0 THEN name END DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null genre binds SQL NULL, which matches no row under genre=?, so the Flow emits an empty
    // list.
    if (genre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genre);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortOrder);
    // Each change to radio_stations reruns this genre query with the same bound values.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<RadioRecord>>() {
      @Override
      public List<RadioRecord> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          // Sized from the number of rows in the genre.
          final List<RadioRecord> _result = new ArrayList<RadioRecord>(query.getCount());
          while(query.moveToNext()) {
            final RadioRecord _item;
            final int _tmpRadioId;
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            _item = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
            _result.add(_item);
          }
          // Returns the genre's rows in name order for sortOrder 0 or 1.
          return _result;
        } finally {
          query.close();
        }
      }

      @Override
      public void finalize() {
        // Released at finalization, since each emission reuses the bound statement.
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows whose region equals the argument, ordered by name as sortOrder picks.
   */
  @Override
  public final Flow<List<RadioRecord>> getStreamsByNameAndCategory(final String region,
      final int sortOrder) {
    // Placeholder 1 is the region; placeholders 2 and 3 take sortOrder for the name sort.
    final String _sql = "SELECT * FROM radio_stations WHERE region=? ORDER BY CASE WHEN ? = 1 THEN name END ASC, CASE WHEN ? = 0 THEN name END DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null region binds SQL NULL, which region=? never matches, so the result is an empty list.
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortOrder);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortOrder);
    // Reruns on each change to radio_stations with the region and sortOrder bound above.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"radio_stations"}, new Callable<List<RadioRecord>>() {
      @Override
      public List<RadioRecord> call() throws Exception {
        final Cursor query = __db.query(_statement);
        try {
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(query, "radioId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(query, "icon");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(query, "url");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(query, "genre");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(query, "region");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(query, "location");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(query, "favorite");
          final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(query, "popular");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(query, "enabled");
          // Sized from the number of rows in the region.
          final List<RadioRecord> _result = new ArrayList<RadioRecord>(query.getCount());
          while(query.moveToNext()) {
            final RadioRecord _item;
            final int _tmpRadioId;
            _tmpRadioId = query.getInt(_cursorIndexOfRadioId);
            final String _tmpName;
            if (query.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = query.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (query.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = query.getString(_cursorIndexOfIcon);
            }
            final String _tmpUrl;
            if (query.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = query.getString(_cursorIndexOfUrl);
            }
            final String _tmpGenre;
            if (query.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = query.getString(_cursorIndexOfGenre);
            }
            final String _tmpRegion;
            if (query.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = query.getString(_cursorIndexOfRegion);
            }
            final String _tmpLocation;
            if (query.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = query.getString(_cursorIndexOfLocation);
            }
            final int _tmpBitrate;
            _tmpBitrate = query.getInt(_cursorIndexOfBitrate);
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = query.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            final boolean _tmpPopular;
            final int _tmp_1;
            _tmp_1 = query.getInt(_cursorIndexOfPopular);
            _tmpPopular = _tmp_1 != 0;
            final boolean _tmpEnabled;
            final int _tmp_2;
            _tmp_2 = query.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_2 != 0;
            _item = new RadioRecord(_tmpRadioId,_tmpName,_tmpIcon,_tmpUrl,_tmpGenre,_tmpRegion,_tmpLocation,_tmpBitrate,_tmpFavorite,_tmpPopular,_tmpEnabled);
            _result.add(_item);
          }
          // Returns the region's rows in name order for sortOrder 0 or 1.
          return _result;
        } finally {
          query.close();
        }
      }

      @Override
      public void finalize() {
        // The bound statement returns to the pool only when this callable is finalized.
        _statement.release();
      }
    });
  }
}
