/*
 * Checked exception with a fixed message about flags being read before initialization.
 */
package unnamed;

public final class FlagsNotInitializedException extends Exception {
    public FlagsNotInitializedException() {
        super("Flags were accessed before initialized.");
    }
}
