/*
 * Writes a CustomStreamRecord into custom_streams, binding its five fields in the same order as
 * the column list.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CustomStreamInsertAdapter extends EntityInsertionAdapter<CustomStreamRecord> {
    public CustomStreamInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL. OR REPLACE overwrites any row that clashes with the
        // new one instead of failing.
        return "INSERT OR REPLACE INTO `custom_streams` (`id`,`name`,`url`,`description`,`updated`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, CustomStreamRecord value) {
        // Parameter 1 is the id; any other value is stored as given.
        stmt.bindLong(1, (long) value.id);
        // Null strings must be bound with bindNull rather than bindString.
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }
        if (value.url == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.url);
        }
        if (value.description == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.description);
        }
        stmt.bindLong(5, value.updated);
    }
}
