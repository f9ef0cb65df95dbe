/*
 * Maps one RadioRecord onto an INSERT OR IGNORE into radio_stations: Room calls createQuery to
 * compile the statement, then bind fills its eleven placeholders in column order before each
 * insert.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RadioStationInsertAdapter extends EntityInsertionAdapter<RadioRecord> {
  public RadioStationInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR IGNORE makes a row that breaks a table constraint be skipped without error instead of
    // failing the insert or replacing the stored row.
    return "INSERT OR IGNORE INTO `radio_stations` (`radioId`,`name`,`icon`,`url`,`genre`,`region`,`location`,`bitrate`,`favorite`,`popular`,`enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Slot numbers follow the column list in createQuery; text fields bind SQL NULL when null, and
   * the three flags bind 1 or 0.
   */
  @Override
  public void bind(SupportSQLiteStatement statement, RadioRecord entity) {
    int _argIndex = 1;
    statement.bindLong(_argIndex, entity.radioId);
    _argIndex = 2;
    if (entity.name == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.name);
    }
    _argIndex = 3;
    if (entity.icon == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.icon);
    }
    _argIndex = 4;
    if (entity.url == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.url);
    }
    _argIndex = 5;
    if (entity.genre == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.genre);
    }
    _argIndex = 6;
    if (entity.region == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.region);
    }
    _argIndex = 7;
    if (entity.location == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, entity.location);
    }
    _argIndex = 8;
    // bitrate is widened to long; favorite, popular and enabled are stored as integers because
    // SQLite has no boolean type.
    statement.bindLong(_argIndex, entity.bitrate);
    _argIndex = 9;
    statement.bindLong(_argIndex, entity.favorite ? 1L : 0L);
    _argIndex = 10;
    statement.bindLong(_argIndex, entity.popular ? 1L : 0L);
    _argIndex = 11;
    statement.bindLong(_argIndex, entity.enabled ? 1L : 0L);
  }
}
