package unnamed;

/**
 * Placeholder 1 is the flag as 1 or 0, and 2 is the channelId.
 */
public final class SetFavoriteQuery extends SharedStatement {

    public SetFavoriteQuery(Database database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE tv_channels SET favorite=? WHERE channelId=?";
    }
}
