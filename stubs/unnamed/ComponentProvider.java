/*
 * Stand-in for one single-method interface of the bundled libraries (a provider / component
 * factory) that the library files implement under several method names. Each implementer gives
 * the one it answers to; the others are not provided.
 */
package unnamed;

public interface ComponentProvider {
    default Object provide() {
        throw new UnsupportedOperationException("provide");
    }

    default Object provideComponent() {
        throw new UnsupportedOperationException("provideComponent");
    }

    default Object create() {
        throw new UnsupportedOperationException("create");
    }

    default Object resolveSettings() {
        throw new UnsupportedOperationException("resolveSettings");
    }

    default Object getComponents(ComponentContainer container) {
        throw new UnsupportedOperationException("getComponents");
    }
}
