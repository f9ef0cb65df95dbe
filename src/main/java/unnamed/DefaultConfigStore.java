package unnamed;

public final class DefaultConfigStore extends SessionBase implements SessionListener {
    public DefaultConfigStore() {
        super(ConfigRecord.defaultInstance());
    }

    /**
     * The appUtils argument is ignored, so both constructors start from the same default record.
     */
    public DefaultConfigStore(AppUtils appUtils) {
        super(ConfigRecord.defaultInstance());
    }
}
