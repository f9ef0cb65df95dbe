/*
 * Checked exception that carries an int error code along with either a message or a wrapped cause.
 */
package unnamed;

public final class CodedException extends Exception {
    public final int errorCode;

    public CodedException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public CodedException(int code, Throwable cause) {
        super(cause);
        this.errorCode = code;
    }
}
