/*
 * Settings manager whose setters do nothing and whose getters return fixed values: volume 1.0, not
 * muted, an empty version string and an empty status list. setListener only stores the listener.
 * initializeLater logs an error and posts an InitFailureNotifier for this instance to the
 * main-thread handler.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NoOpAdService extends AdSettingsManagerBase {
	public SettingsListener listener;

	@Override
	public final void setVersion(String versionString) {
	}

	@Override
	public final void initializeLater() {
		AdLogger.error("The initialization is not processed because MobileAdsSettingsManager is"
				+ " not created successfully.");
		// Posted rather than called, so the notifier runs later on the handler's thread instead of
		// inside this call.
		MainThread.HANDLER.post(new InitFailureNotifier(this, 0));
	}

	@Override
	public final void setAppVolume(float appVolume) {
	}

	@Override
	public final void setImmersiveMode(boolean immersiveMode) {
	}

	@Override
	public final void setStatusListener(StatusListener statusListener) {
	}

	@Override
	public final void reset() {

	}

	@Override
	public final void setUserId(String userId) {
	}

	@Override
	public final void setRequestConfiguration(RequestConfig requestConfiguration) {
	}

	@Override
	public final void setListener(SettingsListener listener) {
		// Kept in a public field on this instance, which is also the object handed to
		// InitFailureNotifier.
		this.listener = listener;
	}

	@Override
	public final void attach(WrappedObject appContext, String appId) {
	}

	@Override
	public final void registerCallback(String name, WrappedObject callback) {
	}

	@Override
	public final float getAppVolume() {
		// Full volume is reported regardless of any setAppVolume call, since that setter is empty.
		return 1.0F;
	}

	@Override
	public final boolean isAppMuted() {
		return false;
	}

	@Override
	public final String getVersionString() {
		return "";
	}

	@Override
	public final List getStatusList() {
		// Collections.emptyList() is immutable, so callers cannot add entries.
		return Collections.emptyList();
	}

	@Override
	public final void setHandler(AdapterHandler handler) {
	}

}
