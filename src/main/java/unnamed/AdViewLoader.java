/*
 * Starts a measurement session for an ad web view and reports load and impression events to it.
 * Both onViewReady and complete can trigger loadSdk. On success loadSdk wires the session to the
 * view, starts it and fires onSdkLoaded. complete fires onSdkImpression only once a session
 * exists. All three methods lock this instance, which guards sdkLoaded and adObject.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import javax.annotation.concurrent.GuardedBy;

public final class AdViewLoader implements ViewEventListener, Completion {
    public final AdWebView adView;
    /**
     * Becomes true only after a session is created and started, so a failed attempt lets a later
     * call retry.
     */
    @GuardedBy("this")
    public boolean sdkLoaded;
    /**
     * Session from the latest attempt; null when creation returned null.
     */
    @GuardedBy("this")
    public MeasurementSession adObject;
    public final Context context;
    public final AdConfiguration configuration;
    public final VersionInfo adMetadata;

    public AdViewLoader(Context context, AdWebView adView, AdConfiguration configuration, VersionInfo adMetadata) {
        this.context = context;
        this.adView = adView;
        this.configuration = configuration;
        this.adMetadata = adMetadata;
    }

    @Override
    public final synchronized void onViewReady() {
        if (sdkLoaded) {
            return;
        }
        loadSdk();
    }

    public final synchronized void loadSdk() {

        // Without measurement enabled, a view and an initialized measurement service, nothing is
        // created and sdkLoaded stays false.
        if (!configuration.measurementEnabled || (this.adView == null) || !AdServices.INSTANCE.measurement.isInitialized(context)) {
            return;
        }

        String providerName = this.adMetadata.major + "." + this.adMetadata.minor;
        // Mode 2 gives a null framework; any other mode, for example 1, gives "javascript".
        String apiFramework = configuration.measurementConfig.getMode() - 1 != 1 ? "javascript" : null;
        int vendorType;
        int impressionType;

        // Mode 1 picks vendor 2 and impression 3. Otherwise impression is 1, and vendor is 3 for
        // format type 1 and 1 for any other format type.
        if (configuration.measurementConfig.getMode() == 1) {
            vendorType = 2;
            impressionType = 3;
        } else {
            vendorType = configuration.formatType == 1 ? 3 : 1;
            impressionType = 1;
        }

        WrappedObject om = AdServices.INSTANCE.measurement.createSession(
                providerName, adView.getWebView(), apiFramework, vendorType,
                impressionType, configuration.sessionExtra
        );

        // Assigned before the null check, so a failed creation clears any earlier session and
        // complete() then skips the impression.
        adObject = (MeasurementSession) om;
        if (om != null) {
            AdServices.INSTANCE.measurement.registerView(om, (View) adView);
            adView.setMeasurementSession(adObject);
            AdServices.INSTANCE.measurement.startSession(adObject);
            sdkLoaded = true;
            adView.dispatchEvent("onSdkLoaded", new ParamMap<>());
        }
    }

    @Override
    public final synchronized void complete() {
        // Tries to start the session here if onViewReady has not already done so.
        if (!this.sdkLoaded) {
            loadSdk();
        }

        if (!this.configuration.measurementEnabled
                || adObject == null
                || this.adView == null) {
            return;
        }

        this.adView.dispatchEvent("onSdkImpression", new ParamMap<>());
    }
}
