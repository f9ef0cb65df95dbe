/*
 * Supplies Room a reusable SQL delete removing radio_stations rows whose radioId equals its one
 * bound parameter.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStationStatement extends SharedSQLiteStatement {
  public DeleteStationStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM radio_stations WHERE radioId=?";
  }
}
