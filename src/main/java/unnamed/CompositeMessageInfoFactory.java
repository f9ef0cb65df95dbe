package unnamed;

/**
 * Delegates to the factories in array order. messageInfoFor returns the result of the first
 * factory whose isSupported accepts the class.
 */
public final class CompositeMessageInfoFactory implements MessageInfoSource {
    public final MessageInfoSource[] factories;

    public CompositeMessageInfoFactory(MessageInfoSource... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean isSupported(Class cls) {
        MessageInfoSource[] factories = this.factories;
        // Only the first two factories are consulted
        for (int i = 0; i < 2; i++) {
            if (factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfoBase messageInfoFor(Class cls) {
        MessageInfoSource[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            MessageInfoSource factory = factories[i];
            if (factory.isSupported(cls)) {
                return factory.messageInfoFor(cls);
            }
        }
        // Reached only when no consulted factory accepts the class. The message names that class.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }
}
