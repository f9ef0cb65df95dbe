package unnamed;

public final class DeleteStationStatement extends SharedSqlStatement {
  public DeleteStationStatement(RoomDb db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // The only placeholder is radioId; an absent id removes nothing.
    return "DELETE FROM radio_stations WHERE radioId=?";
  }
}
