package unnamed;

public final class ProtoDefaultMessage extends SessionBase implements SessionListener {

    public ProtoDefaultMessage() {
        super(ProtoEntryMessage.getDefaultInstance());
    }

    public ProtoDefaultMessage(MiscHelpers miscHelpers) {
        super(ProtoEntryMessage.getDefaultInstance());
    }
}
