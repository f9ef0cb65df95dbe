/*
 * Binds a TvChannel into a ten-column INSERT OR IGNORE on tv_channels. A row that breaks a
 * uniqueness or other conflict constraint is skipped silently instead of raising an error. Room's
 * EntityInsertionAdapter calls bind for each entity before running the statement.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter<TvChannel> {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `tv_channels` (`channelId`,`epgId`,`name`,`icon`,`streams`,`genre`," +
                "`website`,`youtube`,`enabled`,`favorite`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TvChannel entity) {
        statement.bindLong(1, entity.channelId);
        statement.bindLong(2, entity.epgId);
        String channelName = entity.name;
        if (channelName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, channelName);
        }

        String icon = entity.icon;
        if (icon == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, icon);
        }

        String streams = entity.streams;
        if (streams == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, streams);
        }

        String genre = entity.genre;
        if (genre == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, genre);
        }

        String url1 = entity.website;
        if (url1 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, url1);
        }

        String url2 = entity.youtube;
        if (url2 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, url2);
        }

        statement.bindLong(9, entity.enabled ? 1 : 0);
        statement.bindLong(10, entity.favorite ? 1 : 0);
    }
}
