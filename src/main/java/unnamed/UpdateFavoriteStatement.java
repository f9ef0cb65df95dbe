/*
 * Supplies Room a reusable update that sets favorite from the first parameter on the row keyed by
 * the second.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFavoriteStatement extends SharedSQLiteStatement {
  public UpdateFavoriteStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE radio_stations SET favorite=? WHERE radioId=?";
  }
}
