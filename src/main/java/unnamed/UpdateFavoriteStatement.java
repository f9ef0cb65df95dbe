package unnamed;

public final class UpdateFavoriteStatement extends SharedSqlStatement {
  public UpdateFavoriteStatement(RoomDb db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // Favorite is bound at position 1, radioId at position 2.
    return "UPDATE radio_stations SET favorite=? WHERE radioId=?";
  }
}
