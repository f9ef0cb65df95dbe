/*
 * Lite message type with the same numbered dispatch as ConfigMessage. Tag 1 returns byte 1, tag 3
 * the schema info, tag 4 a new instance, tag 5 a builder and tag 6 the shared default; any other
 * tag returns null. The default instance is registered with LiteMessage when the class loads.
 */
package unnamed;

public final class ProtoConfigMessage extends LiteMessage implements MessageOrBuilder {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigSection primaryBlock_;
    private int secondaryBlock_;
    private int tertiaryBlock_;
    private int extensions_;
    /**
     * The field initializer runs for every instance, the default included, so each starts at 1000.
     */
    private int sampleRate_ = 1000;

    static {
        ProtoConfigMessage defaultInstance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(ProtoConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema entries include ConfigEnums.VERIFIER, which is used for an
                // enum-valued field.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigEnums.VERIFIER, "", "", "", ""});
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new ProtoConfigMessageBuilder();
            case 5:
                // Tag 6 returns the registered singleton rather than a new message.
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
