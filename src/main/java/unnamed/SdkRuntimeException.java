/*
 * Unchecked exception built from a message and optionally a cause.
 */
package unnamed;

public final class SdkRuntimeException extends RuntimeException {

	public SdkRuntimeException(String errorMessage) {
		super(errorMessage);
	}

	public SdkRuntimeException(String failIllegalState, Throwable cause) {
		super(failIllegalState, cause);
	}

}
