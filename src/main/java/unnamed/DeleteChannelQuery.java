/*
 * Shared, reusable statement that deletes the tv_channels row whose channelId is bound to its only
 * placeholder.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteChannelQuery extends SharedSQLiteStatement {

    public DeleteChannelQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM tv_channels WHERE channelId=?";
    }
}
