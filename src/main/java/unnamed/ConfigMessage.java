/*
 * Lite message type whose dispatchMethod answers framework requests by number. Tag 1 returns byte
 * 1, tag 3 returns the schema info, tag 4 a new instance, tag 5 a builder and tag 6 the shared
 * default; any other tag returns null. The default instance is built and registered with
 * LiteMessage when the class loads.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage implements MessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage m = new ConfigMessage();
        DEFAULT_INSTANCE = m;
        // Registration happens in the static initializer, so the default exists before any lookup
        // by class.
        LiteMessage.registerDefault(ConfigMessage.class, m);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int tag, Object obj) {
        // Tags are shifted down by one, so tag 2 lands on case 1 and returns null.
        switch (tag - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ConfigBlock.class, ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
    private int bitField0;
    private int flags_;
    private int sampleRate_;
    private ConfigBlock primaryBlock_;
    private ConfigBlock secondaryBlock_;
    private ConfigBlock tertiaryBlock_;
    /**
     * Starts as the shared empty list rather than a fresh list.
     */
    private ProtoList extensions_ = ProtoArrayList.EMPTY;
}
