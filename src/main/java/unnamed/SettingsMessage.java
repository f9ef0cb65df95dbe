/*
 * A lite message with one shared default instance, which is registered with LiteMessage when the
 * class loads. dynamicMethod dispatches on a 1-based operation code: 1 yields the byte 1, 3 a
 * layout table, 4 a new instance, 5 a builder and 6 the default. Code 2 and any other code yield
 * null.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage implements MessageOrBuilder {

    /**
     * Created before the static block runs, because static initializers run in textual order, so
     * the registered instance is non-null.
     */
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    private int type, version, flags;
    private String name = "";
    private IntListField items = IntListImpl.EMPTY;
    private ListField entries = ListFieldImpl.EMPTY;
    private ByteBlock options = ByteBlock.EMPTY;

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", SettingsEntry.class, ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        LiteMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }
}
