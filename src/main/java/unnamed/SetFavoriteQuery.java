/*
 * Shared statement that sets favorite to the first bound value on the row whose channelId is bound
 * second.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetFavoriteQuery extends SharedSQLiteStatement {

    public SetFavoriteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE tv_channels SET favorite=? WHERE channelId=?";
    }
}
