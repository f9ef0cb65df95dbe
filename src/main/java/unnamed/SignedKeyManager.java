/*
 * Manages SignedKey protos made from a SignedKeyFormat. It parses the format from bytes with an
 * empty extension registry. It creates a key by copying the format's params into a fresh builder
 * and resetting the version, then builds it. Before each change, a builder flagged isBuilt is
 * copied and the flag cleared. Validation only casts the message to SignedKeyFormat.
 */
package unnamed;

public final class SignedKeyManager extends KeyMaker {
    public SignedKeyManager() {
        super(SignedKeyFormat.class);
    }

    @Override // unnamed.KeyMaker
    public final ProtoMessage createKey(ProtoMessage message) {
        SignedKeyFormat format = (SignedKeyFormat) message;
        MessageBuilder builder = SignedKey.newBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        SignedKey.setParams((SignedKey) builder.instance, format);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        SignedKey.resetVersion((SignedKey) builder.instance);
        return (SignedKey) builder.build();
    }

    @Override // unnamed.KeyMaker
    public final ProtoMessage parseKeyFormat(ByteSequence bytes) {
        return SignedKeyFormat.parseFrom(bytes, ProtoExtensions.empty());
    }

    @Override // unnamed.KeyMaker
    public final void validateKeyFormat(ProtoMessage message) {
        SignedKeyFormat format = (SignedKeyFormat) message;
    }
}
