/*
 * Supplies Room a reusable update writing nine station columns from parameters 1 to 9 onto the row
 * whose radioId matches parameter 10.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStationStatement extends SharedSQLiteStatement {
  public UpdateStationStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE radio_stations SET name=? , icon=? , url=? , genre=? , region=? , location=? , bitrate=? , popular=? , enabled=? WHERE radioId=?";
  }
}
