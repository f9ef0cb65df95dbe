/*
 * Supplies the reusable DELETE statement that removes one custom_streams row, with the id bound as
 * parameter 1.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CustomStreamDeleteAdapter extends SharedSQLiteStatement {
    public CustomStreamDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM custom_streams WHERE id=?";
    }
}
