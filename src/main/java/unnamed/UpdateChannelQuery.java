package unnamed;

/**
 * Nine placeholders with channelId last. favorite is never changed here.
 */
public final class UpdateChannelQuery extends SharedStatement {

    public UpdateChannelQuery(Database database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE tv_channels SET name=? , epgId=? , icon=? , streams=? , " +
                "genre=? , website=? , youtube=? , enabled=? WHERE channelId=?";
    }
}
