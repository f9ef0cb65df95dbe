package unnamed;

/**
 * Delegates to the factories in array order. a returns the result of the first factory whose b
 * accepts the class.
 */
public final class CompositeMessageInfoFactory implements l39 {
    public final l39[] factories;

    public CompositeMessageInfoFactory(l39... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean b(Class cls) {
        l39[] factories = this.factories;
        // Only the first two factories are consulted
        for (int i = 0; i < 2; i++) {
            if (factories[i].b(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final k39 a(Class cls) {
        l39[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            l39 factory = factories[i];
            if (factory.b(cls)) {
                return factory.a(cls);
            }
        }
        // Reached only when no consulted factory accepts the class. The message names that class.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }
}
