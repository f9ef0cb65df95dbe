/*
 * Turns a boolean permission answer into PERMISSION_GRANTED or PERMISSION_DENIED and forwards it
 * to the wrapped prompt callback.
 */
package unnamed;

import com.onesignal.LocationPermissionCallback;

public final class PermissionCallbackAdapter implements com.onesignal.OneSignal.PermissionResponseHandler {
	public final com.onesignal.OneSignal.PermissionPromptCallback callback;

	public PermissionCallbackAdapter(com.onesignal.OneSignal.PermissionPromptCallback callback) {
		this.callback = callback;
	}

	/**
	 * The callback is cast to LocationPermissionCallback, so any other implementation throws
	 * ClassCastException here.
	 */
	@Override
	public final void a(boolean isGranted) {
		((LocationPermissionCallback) callback).a(isGranted ?
				com.onesignal.OneSignal.PromptActionResult.PERMISSION_GRANTED : com.onesignal.OneSignal.PromptActionResult.PERMISSION_DENIED);
	}
}
