/*
 * Extension handler for messages that are ExtendableMessage. isSupported accepts only that type.
 * lookupField finds an extension descriptor by pairing the message type with a field number. Each
 * of the other overrides ends in throw null, which raises NullPointerException, after at most a
 * cast of its argument.
 */
package unnamed;

public final class MessageSchemaHelper extends ExtensionHandler {
    public MessageSchemaHelper() {
    }

    @Override
    public final boolean isSupported(MessageLike messageType) {
        return messageType instanceof ExtendableMessage;
    }

    @Override
    public final Object lookupField(ExtensionLookup registry, MessageLike messageType, int fieldNumber) {
        // Lookups depend on ExtensionKey's equality over the message type and the field number.
        ExtensionKey descriptor = new ExtensionKey(messageType, fieldNumber);
        // The value stored for the key is cast to ExtensionDescriptor, so entries of any other
        // type throw ClassCastException.
        return (ExtensionDescriptor) registry.byKey.get(descriptor);
    }

    @Override
    public final ExtensionSet getMessage(Object message) {
        // A message that is not an ExtendableMessage fails here with ClassCastException.
        ExtendableMessage extendable = (ExtendableMessage) message;
        ExtensionSet messageInfo = extendable.extensions;
        throw null;
    }

    @Override
    public final Object newBuilder() {
        throw null;
    }

    @Override
    public final void mergeFrom(Object message) {
        ExtensionSet messageInfo = ((ExtendableMessage) message).extensions;
        throw null;
    }

    @Override
    public final void finish() {
        throw null;
    }

    @Override
    public final void clear() {
        throw null;
    }

    @Override
    public final ExtensionSet getMessageOrThrow(Object message) {
        ExtendableMessage extendable = (ExtendableMessage) message;
        throw null;
    }
}
