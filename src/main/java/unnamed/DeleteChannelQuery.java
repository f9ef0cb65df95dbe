package unnamed;

/**
 * One placeholder, the channelId. Removes every row carrying that id.
 */
public final class DeleteChannelQuery extends SharedStatement {

    public DeleteChannelQuery(Database database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM tv_channels WHERE channelId=?";
    }
}
