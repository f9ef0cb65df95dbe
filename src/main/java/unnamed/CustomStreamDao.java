/*
 * Reads and writes rows of the custom_streams table through Room, mapping the id, name, url,
 * description and updated columns of each row to a CustomStreamRecord. One-shot reads and both
 * writes are suspending calls. CoroutinesRoom.execute runs them and hands their result back
 * through the Continuation. The two observe methods return Flows that run their query again
 * whenever Room reports custom_streams as changed. The constructor builds two adapters once and
 * shares them across calls: a reusable DELETE statement and an INSERT OR REPLACE insertion
 * adapter. Each write runs inside its own transaction.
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
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class CustomStreamDao implements StreamDao {
    public final RoomDatabase database;
    public final CustomStreamInsertAdapter insertAdapter;
    public final CustomStreamDeleteAdapter deleteAdapter;

    public CustomStreamDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new CustomStreamInsertAdapter(database);
        new AtomicBoolean(false);
        deleteAdapter = new CustomStreamDeleteAdapter(database);
        new AtomicBoolean(false);
    }

    /**
     * One-shot lookup run on Room's query executor outside a transaction (the false flag). The
     * CancellationSignal lets a cancelled coroutine abort the running query. The call resolves to
     * null when no row has this id.
     */
    @Override
    public final Object getStreamById(final int id, Continuation<? super CustomStreamRecord> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_streams WHERE id=?", 1);
        // Bind indexes are 1-based, and the query was acquired with room for exactly one argument.
        query.bindLong(1, id);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = database.query(query);
                CustomStreamRecord result;
                try {
                    // Column positions are looked up by name, so the mapping does not depend on
                    // the table's column order. A missing column throws IllegalArgumentException.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
                    result = null;
                    // Only the first row is mapped. With an empty cursor, result stays null.
                    if (cursor.moveToFirst()) {
                        // id and updated are read as primitives, so a NULL stored there comes back
                        // as 0. The three text columns keep NULL as Java null.
                        int streamId = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        long updated = cursor.getLong(updatedIndex);
                        result = new CustomStreamRecord(streamId, name, url, description, updated);
                    }
                } finally {
                    // Closing and releasing in finally returns the pooled RoomSQLiteQuery even
                    // when mapping throws. The query must not be touched after release.
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }, continuation);
    }

    /**
     * Returns a flow that runs the callable when collected and again each time the custom_streams
     * table is invalidated. Each run emits the current row for the id, or null when there is none.
     */
    @Override
    public final Flow<CustomStreamRecord> observeStreamById(final int id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_streams WHERE id=?", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.createFlow(database, false, new String[]{"custom_streams"}, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = database.query(query);
                CustomStreamRecord result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
                    result = null;
                    if (cursor.moveToFirst()) {
                        int streamId = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        long updated = cursor.getLong(updatedIndex);
                        result = new CustomStreamRecord(streamId, name, url, description, updated);
                    }
                } finally {
                    // Only the cursor is closed on each run. The bound query stays acquired
                    // because every later run of this callable queries with it again.
                    cursor.close();
                }
                return result;
            }

            // The query is released once the flow's callable is collected.
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    /**
     * Resolves to every row, newest first by the updated column.
     */
    @Override
    public final Object getAllStreams(Continuation<? super List<CustomStreamRecord>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_streams ORDER BY updated DESC", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = database.query(query);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int streamId = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        long updated = cursor.getLong(updatedIndex);
                        list.add(new CustomStreamRecord(streamId, name, url, description, updated));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    /**
     * Like getAllStreams, but emits a fresh newest-first list every time custom_streams changes.
     */
    @Override
    public final Flow<List<CustomStreamRecord>> observeAllStreams() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_streams ORDER BY updated DESC", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"custom_streams"}, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = database.query(query);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int updatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int streamId = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        long updated = cursor.getLong(updatedIndex);
                        list.add(new CustomStreamRecord(streamId, name, url, description, updated));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // The query is released once the flow's callable is collected.
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    /**
     * Runs inside a transaction (the true flag) and resolves to the number of rows deleted, which
     * is 0 when the id is absent.
     */
    @Override
    public final Object deleteById(final int id, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                // The shared statement is compiled once and handed out again here. Releasing it in
                // finally makes it available to the next delete even after a failure.
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                statement.bindLong(1, id);
                database.beginTransaction();
                Integer count;
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
                    // endTransaction rolls the delete back.
                    count = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteAdapter.release(statement);
                }
                return count;
            }
        }, continuation);
    }

    /**
     * Resolves to the row id of the written row. An existing row with the same id is replaced, and
     * an id of 0 is written as NULL (see CustomStreamInsertAdapter).
     */
    @Override
    public final Object insert(final CustomStreamRecord customStream, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                database.beginTransaction();
                try {
                    long rowId = insertAdapter.insertAndReturnId(customStream);
                    database.setTransactionSuccessful();
                    // Returning inside try still runs the finally block first, so the transaction
                    // is committed before the id reaches the caller.
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

}
