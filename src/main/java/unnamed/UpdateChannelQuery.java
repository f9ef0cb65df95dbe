/*
 * Shared statement that rewrites every tv_channels column except favorite. Its placeholders run
 * name, epgId, icon, streams, genre, website, youtube, enabled, then channelId.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateChannelQuery extends SharedSQLiteStatement {

    public UpdateChannelQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE tv_channels SET name=? , epgId=? , icon=? , streams=? , " +
                "genre=? , website=? , youtube=? , enabled=? WHERE channelId=?";
    }
}
