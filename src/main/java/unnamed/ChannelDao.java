/*
 * Implements the channel data-access interface over a Room database with a tv_channels table.
 * hasFavorites runs one query through CoroutinesRoom.execute, while the other getters return flows
 * from CoroutinesRoom.createFlow that rerun their query whenever tv_channels changes. Single-row
 * writes bind arguments into a shared statement or the insertion adapter, all built once in the
 * constructor on the same database, and run it inside an explicit transaction. Bulk insert and
 * delete hand the list to helper functions run by withTransaction. Each method returning TvChannel
 * values maps the ten tv_channels columns by name.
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

public final class ChannelDao implements TvChannelDao {
    /**
     * Shared by every query, statement and transaction below, so all of them see the same
     * connection and invalidation tracking.
     */
    public final RoomDatabase database;
    /**
     * The four statement holders are built once here and reused. Each write acquires a statement,
     * binds it and releases it, so one call's bindings never leak into the next.
     */
    public final InsertAdapter insertAdapter;
    public final SetFavoriteQuery setFavoriteAdapter;
    public final UpdateChannelQuery updateChannelAdapter;
    public final DeleteChannelQuery deleteAdapter;

    public ChannelDao(RoomDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.setFavoriteAdapter = new SetFavoriteQuery(database);
        this.updateChannelAdapter = new UpdateChannelQuery(database);
        new AtomicBoolean(false);
        this.deleteAdapter = new DeleteChannelQuery(database);
    }

    /**
     * Result is null when the cursor has no row or a NULL value, false when the value is 0, and
     * true for any other value. For example, three favorite rows give 1 and true, and none give 0
     * and false.
     */
    @Override
    public Object hasFavorites(Continuation<? super Boolean> continuation) {
        // An aggregate without GROUP BY returns exactly one row, so the query yields one value, 1
        // or 0, whether or not any favorites exist.
        final String GET_AVAILABILITY = "SELECT CAST(CASE WHEN COUNT(*) > 0 THEN 1 ELSE 0 END AS BIT) FROM tv_channels WHERE favorite=1";
        // Zero placeholders. This query object runs once and is released in the finally block
        // below, unlike the flow queries, which keep theirs for reruns.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(GET_AVAILABILITY, 0);
        // Passed to execute so that cancelling the calling coroutine can also cancel the running
        // query.
        CancellationSignal signal = new CancellationSignal();
        Callable<Boolean> arg = new Callable<Boolean>() {
            public Boolean call() {
                Integer count = null;
                final Cursor query = database.query(acquire);
                final Boolean noResult = null;
                boolean hasAny = true;
                try {
                    Boolean result = noResult;
                    if (query.moveToFirst()) {
                        if (query.isNull(0)) {
                            count = null;
                        } else {
                            count = query.getInt(0);
                        }
                        result = noResult;
                        if (count != null) {
                            if (count == 0) {
                                hasAny = false;
                            }
                            result = hasAny;
                        }
                    }
                    return result;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        };
        // Passing false means no transaction is opened for this read. From Java this returns
        // either the Boolean or the coroutine suspension marker.
        return CoroutinesRoom.execute(database, false, signal, arg, continuation);
    }

    /**
     * The flow emits null when no row matches, and emits again after any change to tv_channels.
     */
    @Override
    public Flow<TvChannel> getChannelById(int channelId) {
        final String GET_CHANNEL_BY_ID = "SELECT * FROM tv_channels WHERE channelId=?";
        // One placeholder, bound once. The same query object is reused on every rerun of the flow,
        // so it must stay alive until finalize.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(GET_CHANNEL_BY_ID, 1);
        acquire.bindLong(1, channelId);
        // The table name array tells Room which invalidations trigger a rerun. Dropping
        // tv_channels from it would freeze the flow at its first value.
        return CoroutinesRoom.createFlow(database, false, new String[]{"tv_channels"}, new Callable<TvChannel>() {
            public TvChannel call() {
                final Cursor query = database.query(acquire);
                try {
                    // Indexes are looked up by name, and getColumnIndexOrThrow throws if a column
                    // is missing, so SELECT * must keep returning all ten columns.
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(query, "channelId");
                    int epgIdIndex = CursorUtil.getColumnIndexOrThrow(query, "epgId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    int streamsIndex = CursorUtil.getColumnIndexOrThrow(query, "streams");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(query, "genre");
                    int websiteIndex = CursorUtil.getColumnIndexOrThrow(query, "website");
                    int youtubeIndex = CursorUtil.getColumnIndexOrThrow(query, "youtube");
                    int enabledIndex = CursorUtil.getColumnIndexOrThrow(query, "enabled");
                    int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
                    TvChannel tvChannel = null;
                    // Only the first row is read. With no match moveToFirst is false and tvChannel
                    // stays null.
                    if (query.moveToFirst()) {
                        final int channelId = query.getInt(channelIdIndex);
                        final int epgId = query.getInt(epgIdIndex);
                        String name;
                        // Text columns are checked with isNull first so a NULL becomes a Java null
                        // rather than going through getString.
                        if (query.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = query.getString(nameIndex);
                        }
                        String icon;
                        if (query.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = query.getString(iconIndex);
                        }
                        String streams;
                        if (query.isNull(streamsIndex)) {
                            streams = null;
                        } else {
                            streams = query.getString(streamsIndex);
                        }
                        String genre;
                        if (query.isNull(genreIndex)) {
                            genre = null;
                        } else {
                            genre = query.getString(genreIndex);
                        }
                        String website;
                        if (query.isNull(websiteIndex)) {
                            website = null;
                        } else {
                            website = query.getString(websiteIndex);
                        }
                        String youtube;
                        if (query.isNull(youtubeIndex)) {
                            youtube = null;
                        } else {
                            youtube = query.getString(youtubeIndex);
                        }
                        // Booleans are stored as integers: any nonzero value reads as true, so 1
                        // or 2 give true and 0 gives false.
                        final boolean enabled = query.getInt(enabledIndex) != 0;
                        tvChannel = new TvChannel(channelId, epgId, name, icon, streams, genre, website, youtube, enabled, query.getInt(favoriteIndex) != 0);
                    }
                    return tvChannel;
                } finally {
                    // Only the cursor is closed per run. The query object outlives each run and is
                    // released in finalize.
                    query.close();
                }
            }

            // Runs when the flow's callable is garbage collected. It returns the query object that
            // the repeated runs kept using.
            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public Flow<List<GenreCount>> getGenreCounts() {
        // COUNT(genre) skips NULLs, so rows with no genre form one group with caption null and
        // count 0. For example, genres A, A and NULL give (null, 0) then (A, 2), because SQLite
        // sorts NULL first in ascending order.
        final String GENRE_COUNTS = "SELECT genre as caption, COUNT(genre) as count FROM tv_channels GROUP BY genre ORDER BY genre";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(GENRE_COUNTS, 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"tv_channels"}, new Callable<List<GenreCount>>() {
            public List<GenreCount> call() {
                Cursor cursor = database.query(acquire);
                try {
                    // The cursor row count is used only to size the list up front.
                    final ArrayList<GenreCount> list = new ArrayList<GenreCount>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String caption;
                        if (cursor.isNull(0)) {
                            caption = null;
                        } else {
                            caption = cursor.getString(0);
                        }
                        // Read by position: 0 is caption and 1 is count, matching the order of the
                        // SELECT list.
                        list.add(new GenreCount(caption, cursor.getInt(1)));
                    }
                    return (List<GenreCount>)list;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * The list goes to ChannelDaoFunction and runs through Transactions.withTransaction, so
     * the inserts share one transaction.
     */
    @Override
    public Object insertAll(List<TvChannel> channels, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(database,
                new ChannelDaoFunction(this, channels), continuation);
    }

    /**
     * Nothing here keeps epgId unique. If several rows share it, only the first row the cursor
     * returns is mapped, and null is emitted when none match.
     */
    @Override
    public Flow<TvChannel> getChannelByEpgId(int epgId) {
        final String GET_BY_EPG_ID = "SELECT * FROM tv_channels WHERE epgId=?";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(GET_BY_EPG_ID, 1);
        acquire.bindLong(1, epgId);
        return CoroutinesRoom.createFlow(database, false, new String[]{"tv_channels"}, new Callable<TvChannel>() {
            public TvChannel call() {
                final Cursor query = database.query(acquire);
                try {
                    final int channelIdIndex = CursorUtil.getColumnIndexOrThrow(query, "channelId");
                    final int epgIdIndex = CursorUtil.getColumnIndexOrThrow(query, "epgId");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    final int iconIndex = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    final int streamsIndex = CursorUtil.getColumnIndexOrThrow(query, "streams");
                    final int genreIndex = CursorUtil.getColumnIndexOrThrow(query, "genre");
                    final int websiteIndex = CursorUtil.getColumnIndexOrThrow(query, "website");
                    final int youtubeIndex = CursorUtil.getColumnIndexOrThrow(query, "youtube");
                    final int enabledIndex = CursorUtil.getColumnIndexOrThrow(query, "enabled");
                    final int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
                    TvChannel tvChannel = null;
                    // Same mapping as getChannelById: first row only, NULL text becomes null, and
                    // integer flags become booleans by comparing with zero.
                    if (query.moveToFirst()) {
                        final int channelId = query.getInt(channelIdIndex);
                        final int epgId = query.getInt(epgIdIndex);
                        String name;
                        if (query.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = query.getString(nameIndex);
                        }
                        String icon;
                        if (query.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = query.getString(iconIndex);
                        }
                        String streams;
                        if (query.isNull(streamsIndex)) {
                            streams = null;
                        } else {
                            streams = query.getString(streamsIndex);
                        }
                        String genre;
                        if (query.isNull(genreIndex)) {
                            genre = null;
                        } else {
                            genre = query.getString(genreIndex);
                        }
                        String website;
                        if (query.isNull(websiteIndex)) {
                            website = null;
                        } else {
                            website = query.getString(websiteIndex);
                        }
                        String youtube;
                        if (query.isNull(youtubeIndex)) {
                            youtube = null;
                        } else {
                            youtube = query.getString(youtubeIndex);
                        }
                        final boolean enabled = query.getInt(enabledIndex) != 0;
                        tvChannel = new TvChannel(channelId, epgId, name, icon, streams, genre, website, youtube, enabled, query.getInt(favoriteIndex) != 0);
                    }
                    return tvChannel;
                } finally {
                    query.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Wraps the list in DeleteChannelsTransaction and runs it through withTransaction, so all the
     * work it does commits or rolls back as one unit.
     */
    @Override
    public Object deleteAll(List<TvChannel> channels, Continuation<? super Integer> continuation) {
        return RoomDatabaseKt.withTransaction(database,
                new DeleteChannelsTransaction(this, channels), continuation);
    }

    /**
     * Overwrites every stored field of the channel except favorite, which only setFavorite
     * changes. Resolves to the number of rows changed, which is 0 when no row has that channelId.
     */
    @Override
    public Object updateChannel(final int channelId, final int epgId, final String name, final String icon,
                                final String streams, final String genre, final String website,
                                final String youtube, final boolean enabled,
                                Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            public Integer call() {
                // The shared statement must go back through release in the finally block;
                // otherwise the holder cannot hand it out cleanly to the next caller.
                final SupportSQLiteStatement acquire = updateChannelAdapter.acquire();
                // Placeholder numbers follow UpdateChannelQuery's SET list, not this method's
                // parameter order. name is 1 and epgId is 2, even though epgId comes first among
                // the parameters.
                if (name == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, name);
                }
                acquire.bindLong(2, epgId);
                if (icon == null) {
                    acquire.bindNull(3);
                } else {
                    acquire.bindString(3, icon);
                }
                if (streams == null) {
                    acquire.bindNull(4);
                } else {
                    acquire.bindString(4, streams);
                }
                if (genre == null) {
                    acquire.bindNull(5);
                } else {
                    acquire.bindString(5, genre);
                }
                if (website == null) {
                    acquire.bindNull(6);
                } else {
                    acquire.bindString(6, website);
                }
                if (youtube == null) {
                    acquire.bindNull(7);
                } else {
                    acquire.bindString(7, youtube);
                }
                // Stored as 1 or 0 to match how the readers decode it with a nonzero test.
                acquire.bindLong(8, enabled ? 1 : 0);
                // Bound last because channelId fills the WHERE placeholder, which follows the
                // eight SET values.
                acquire.bindLong(9, channelId);
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the change back.
                database.beginTransaction();
                try {
                    final Integer updated = acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return updated;
                } finally {
                    database.endTransaction();
                    updateChannelAdapter.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Changes only the favorite flag. Resolves to the number of rows updated, which is 0 for an
     * unknown channelId.
     */
    @Override
    public Object setFavorite(final int channelId, final boolean favorite, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            public Integer call() {
                final SupportSQLiteStatement acquire = setFavoriteAdapter.acquire();
                // Order matches SetFavoriteQuery: the flag value first, then the WHERE channelId.
                acquire.bindLong(1, favorite ? 1 : 0);
                acquire.bindLong(2, channelId);
                database.beginTransaction();
                try {
                    final Integer updated = acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return updated;
                } finally {
                    database.endTransaction();
                    setFavoriteAdapter.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the number of rows removed, which is 0 when no row has that channelId.
     */
    @Override
    public Object deleteChannel(final int channelId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            public Integer call() {
                final SupportSQLiteStatement acquire = deleteAdapter.acquire();
                acquire.bindLong(1, channelId);
                database.beginTransaction();
                try {
                    final Integer deleted = acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return deleted;
                } finally {
                    database.endTransaction();
                    deleteAdapter.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * nameSort picks the order: 1 gives A to Z by name, 0 gives Z to A, and any other value makes
     * both CASE expressions NULL, so rows come in whatever order SQLite returns them.
     */
    @Override
    public Flow<List<TvChannel>> getFavorites(final int nameSort) {
        // Each CASE is NULL unless its test holds, so only one of the two sort keys actually
        // orders the rows. For nameSort 0 the first key is NULL for every row and the second sorts
        // by name descending.
        final String FAVORITES = "SELECT * FROM tv_channels WHERE favorite=1 ORDER BY CASE WHEN ? = 1 THEN name END ASC, CASE WHEN ? = 0 THEN name END DESC ";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(FAVORITES, 2);
        // The query has two placeholders, so the same value is bound to both CASE tests.
        acquire.bindLong(1, nameSort);
        acquire.bindLong(2, nameSort);
        return CoroutinesRoom.createFlow(database, false, new String[]{"tv_channels"},
                new Callable<List<TvChannel>>() {
            public List<TvChannel> call() {
                final Cursor query = database.query(acquire);
                try {
                    final int channelIdIndex = CursorUtil.getColumnIndexOrThrow(query, "channelId");
                    final int epgIdIndex = CursorUtil.getColumnIndexOrThrow(query, "epgId");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    final int iconIndex = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    final int streamsIndex = CursorUtil.getColumnIndexOrThrow(query, "streams");
                    final int genreIndex = CursorUtil.getColumnIndexOrThrow(query, "genre");
                    final int websiteIndex = CursorUtil.getColumnIndexOrThrow(query, "website");
                    final int youtubeIndex = CursorUtil.getColumnIndexOrThrow(query, "youtube");
                    final int enabledIndex = CursorUtil.getColumnIndexOrThrow(query, "enabled");
                    final int favoriteIndex = CursorUtil.getColumnIndexOrThrow(query, "favorite");
                    // Unlike the single-row getters, this walks every row with moveToNext and
                    // emits an empty list when there are no favorites.
                    final ArrayList<TvChannel> list = new ArrayList<TvChannel>(query.getCount());
                    while (query.moveToNext()) {
                        final int channelId = query.getInt(channelIdIndex);
                        final int epgId = query.getInt(epgIdIndex);
                        String name;
                        if (query.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = query.getString(nameIndex);
                        }
                        String icon;
                        if (query.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = query.getString(iconIndex);
                        }
                        String streams;
                        if (query.isNull(streamsIndex)) {
                            streams = null;
                        } else {
                            streams = query.getString(streamsIndex);
                        }
                        String genre;
                        if (query.isNull(genreIndex)) {
                            genre = null;
                        } else {
                            genre = query.getString(genreIndex);
                        }
                        String website;
                        if (query.isNull(websiteIndex)) {
                            website = null;
                        } else {
                            website = query.getString(websiteIndex);
                        }
                        String youtube;
                        if (query.isNull(youtubeIndex)) {
                            youtube = null;
                        } else {
                            youtube = query.getString(youtubeIndex);
                        }
                        final boolean enabled = query.getInt(enabledIndex) != 0;
                        list.add(new TvChannel(channelId, epgId, name, icon, streams, genre, website, youtube, enabled, query.getInt(favoriteIndex) != 0));
                    }
                    return (List<TvChannel>)list;
                } finally {
                    query.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Goes through InsertAdapter, whose INSERT OR IGNORE skips a row that conflicts with an
     * existing one instead of failing. The transaction commits only if the insert returns without
     * throwing.
     */
    @Override
    public Object insertChannel(final TvChannel channel, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            public Long call() {
                database.beginTransaction();
                try {
                    final Long rowId = insertAdapter.insertAndReturnId(channel);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same sorting rule as getFavorites, but with no WHERE clause, so every channel is returned
     * regardless of the enabled or favorite flags.
     */
    @Override
    public Flow<List<TvChannel>> getAllChannels(final int nameSort) {
        final String ALL_CHANNELS = "SELECT * FROM tv_channels ORDER BY CASE WHEN ? = 1 THEN name END ASC, CASE WHEN ? = 0 THEN name END DESC ";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(ALL_CHANNELS, 2);
        acquire.bindLong(1, nameSort);
        acquire.bindLong(2, nameSort);
        return CoroutinesRoom.createFlow(database, false, new String[]{"tv_channels"},
                new Callable<List<TvChannel>>() {
            public List<TvChannel> call() {
                Cursor cursor = database.query(acquire);
                try {
                    final int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    final int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    final int streamsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streams");
                    final int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    final int websiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "website");
                    final int youtubeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtube");
                    final int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    final int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    final ArrayList<TvChannel> list = new ArrayList<TvChannel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int channelId = cursor.getInt(channelIdIndex);
                        final int epgId = cursor.getInt(epgIdIndex);
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String icon;
                        if (cursor.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = cursor.getString(iconIndex);
                        }
                        String streams;
                        if (cursor.isNull(streamsIndex)) {
                            streams = null;
                        } else {
                            streams = cursor.getString(streamsIndex);
                        }
                        String genre;
                        if (cursor.isNull(genreIndex)) {
                            genre = null;
                        } else {
                            genre = cursor.getString(genreIndex);
                        }
                        String website;
                        if (cursor.isNull(websiteIndex)) {
                            website = null;
                        } else {
                            website = cursor.getString(websiteIndex);
                        }
                        String youtube;
                        if (cursor.isNull(youtubeIndex)) {
                            youtube = null;
                        } else {
                            youtube = cursor.getString(youtubeIndex);
                        }
                        final boolean enabled = cursor.getInt(enabledIndex) != 0;
                        list.add(new TvChannel(channelId, epgId, name, icon, streams, genre, website, youtube, enabled, cursor.getInt(favoriteIndex) != 0));
                    }
                    return (List<TvChannel>)list;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Filters on genre with the same nameSort ordering as getFavorites.
     */
    @Override
    public Flow<List<TvChannel>> getChannelsByGenre(final String genre, final int nameSort) {
        final String BY_GENRE = "SELECT * FROM tv_channels WHERE genre=? ORDER BY CASE WHEN ? = 1 THEN name END ASC, CASE WHEN ? = 0 THEN name END DESC ";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(BY_GENRE, 3);
        // A null genre is bound as NULL. In SQL, genre=NULL is never true, so that call emits an
        // empty list and does not return the channels that have no genre.
        if (genre == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, genre);
        }
        acquire.bindLong(2, nameSort);
        acquire.bindLong(3, nameSort);
        return CoroutinesRoom.createFlow(database, false, new String[]{"tv_channels"},
                new Callable<List<TvChannel>>() {
            public List<TvChannel> call() {
                Cursor cursor = database.query(acquire);
                try {
                    final int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    final int epgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgId");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    final int streamsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streams");
                    final int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    final int websiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "website");
                    final int youtubeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtube");
                    final int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    final int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    final ArrayList<TvChannel> list = new ArrayList<TvChannel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int channelId = cursor.getInt(channelIdIndex);
                        final int epgId = cursor.getInt(epgIdIndex);
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String icon;
                        if (cursor.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = cursor.getString(iconIndex);
                        }
                        String streams;
                        if (cursor.isNull(streamsIndex)) {
                            streams = null;
                        } else {
                            streams = cursor.getString(streamsIndex);
                        }
                        // Holds the row's own genre value, kept apart from the genre parameter
                        // that was bound into the query.
                        String rowGenre;
                        if (cursor.isNull(genreIndex)) {
                            rowGenre = null;
                        } else {
                            rowGenre = cursor.getString(genreIndex);
                        }
                        String website;
                        if (cursor.isNull(websiteIndex)) {
                            website = null;
                        } else {
                            website = cursor.getString(websiteIndex);
                        }
                        String youtube;
                        if (cursor.isNull(youtubeIndex)) {
                            youtube = null;
                        } else {
                            youtube = cursor.getString(youtubeIndex);
                        }
                        final boolean enabled = cursor.getInt(enabledIndex) != 0;
                        list.add(new TvChannel(channelId, epgId, name, icon, streams, rowGenre, website, youtube, enabled, cursor.getInt(favoriteIndex) != 0));
                    }
                    return (List<TvChannel>)list;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

}
