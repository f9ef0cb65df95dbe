package unnamed;

import com.onesignal.c0$h;

public final class PermissionCallbackAdapter implements com.onesignal.k1.x {
	public final com.onesignal.k1.t callback;

	public PermissionCallbackAdapter(com.onesignal.k1.t callback) {
		this.callback = callback;
	}

	@Override
	public final void a(boolean isGranted) {
		((c0$h) callback).a(isGranted ?
				com.onesignal.k1.w.PERMISSION_GRANTED : com.onesignal.k1.w.PERMISSION_DENIED);
	}
}
