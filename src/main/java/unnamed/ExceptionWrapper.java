package unnamed;

/**
 * Checked exception whose only content is the cause passed in.
 */
public final class ExceptionWrapper extends Exception {
    public ExceptionWrapper(Throwable cause) {
        super(cause);
    }
}
