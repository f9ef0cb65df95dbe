/*
 * Gives a KeyTemplate value semantics: equals and hashCode delegate to it, so wrappers of equal
 * templates match as hash keys.
 */
package unnamed;

public final class KeyWrapper {
    public final KeyTemplate key;

    static {
        new KeyManagerRegistration().b();
    }

    public KeyWrapper(KeyTemplate keyValue) {
        this.key = keyValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof KeyWrapper) && this.key.equals(((KeyWrapper) obj).key);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
