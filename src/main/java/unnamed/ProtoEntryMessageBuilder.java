/*
 * Builds ProtoEntryMessage from its default instance. Both constructors start the same way, and
 * the argument is ignored.
 */
package unnamed;

public final class ProtoEntryMessageBuilder extends DefaultInstanceBuilder implements MessageOrBuilder {

    public ProtoEntryMessageBuilder() {
        super(ProtoEntryMessage.getDefaultInstance());
    }

    public ProtoEntryMessageBuilder(MiscHelpers miscHelpers) {
        super(ProtoEntryMessage.getDefaultInstance());
    }
}
