/*
 * Protocol-buffer lite message with a timestamp, a category string and extension bytes, and one
 * shared default instance registered when the class loads. The runtime calls dynamicMethod with an
 * operation number to get what it needs. Whether the timestamp is set is tracked in bit 0 of
 * bitField0.
 */
package unnamed;

public class ProtoMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private long timestamp;
    private String category_ = "";
    private ByteString extensionBytes_ = ByteString.EMPTY;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Operation numbers map as follows: 1 gives the initialized byte 1, 3 the message info, 4
        // a new message, 5 a builder and 6 the default instance; 2 and any other number give null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        } else if (index == 3) {
            return new ProtoMessage();
        } else {
            if (index != 4) {
                return index != 5 ? null : DEFAULT_INSTANCE;
            }
            return new Builder();
        }
    }

    public static ProtoMessage getDefaultInstanceReference() {
        return DEFAULT_INSTANCE;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasTimestamp() {
        // Bit 0 records presence, so a timestamp explicitly set to 0 still reads as present, while
        // getTimestamp returns 0 in both cases.
        return (this.bitField0 & 1) != 0;
    }
}
