/*
 * Native ad facade that splits its work between two collaborators. Control actions (destroy,
 * pause, load state, callbacks, custom clicks, the ad response) go through internalAd, and asset
 * reads come from adData. Calls on internalAd lock that object. The rating, string and icon reads
 * lock adData, so they serialize with any other code holding the same monitor, while the remaining
 * asset getters delegate without a lock. getImages returns images only when the ad has both images
 * and an image source.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NativeAdWrapper extends NativeAdBase {

    public final String adUnitId;

    public final NativeAdInternal internalAd;

    public final NativeAdData adData;

    public NativeAdWrapper(
            final String adUnitId,
            final NativeAdInternal internalAd,
            final NativeAdData adData
    ) {
        this.adUnitId = adUnitId;
        this.internalAd = internalAd;
        this.adData = adData;
    }

    public final void destroy() {
        synchronized (this.internalAd) {
            this.internalAd.controller.destroy();
        }
    }

    public final boolean isLoaded() {
        synchronized (this.internalAd) {
            return this.internalAd.controller.isLoaded();
        }
    }

    public final void setAdResponse(final AdResponse adResponse) {
        synchronized (this.internalAd) {
            // Stores the response into internalAd's response holder under the same lock as the
            // controller calls.
            this.internalAd.responseHolder.response.set(adResponse);
        }
    }

    @Override
    public final VideoControllerProxy getVideoController() {
        return this.adData.getVideoController();
    }

    @Override
    public final MediaContentProxy getMediaContent() {
        return this.adData.getMediaContent();
    }

    public final void pause() {
        synchronized (this.internalAd) {
            this.internalAd.controller.pause();
        }
    }

    public final void setOnPaidEvent(final PaidEventHandler onPaidEventListener) {
        synchronized (this.internalAd) {
            this.internalAd.controller.setOnPaidEvent(onPaidEventListener);
        }
    }

    public final void setNativeAdCallback(final NativeAdCallbackHandler nativeAdCallback) {
        synchronized (this.internalAd) {
            this.internalAd.controller.setNativeAdCallback(nativeAdCallback);
        }
    }

    @Override
    public final double getStarRating() {
        synchronized (this.adData) {
            return this.adData.starRating;
        }
    }

    @Override
    public final String getAdvertiser() {
        synchronized (this.adData) {
            // Advertiser, store and price are looked up by key among adData's string assets.
            return this.adData.getString("advertiser");
        }
    }

    @Override
    public final String getBody() {
        return this.adData.getBody();
    }

    @Override
    public final String getCallToAction() {
        return this.adData.getCallToAction();
    }

    @Override
    public final DynamicWrapper getAdChoicesView() {
        return this.adData.getAdChoicesView();
    }

    public final void setPaidEventListener(final PaidEventListenerProxy paidEventListener) {
        synchronized (this.internalAd) {
            this.internalAd.controller.setPaidEventListener(paidEventListener);
        }
    }

    /**
     * With no associated ad view this only logs a warning. Otherwise the click is queued on
     * internalAd's executor rather than run on the calling thread, with a flag that tells whether
     * the view is a container delegate.
     */
    public final void recordCustomClick() {
        NativeAdInternal internal = this.internalAd;
        synchronized (internal) {
            AdViewDelegate adView = internal.adView;
            if (adView == null) {
                AdLog.warn("Ad should be associated with an ad view before calling recordCustomClickGesture()");
            } else {
                boolean isContainerView = adView instanceof ContainerAdViewDelegate;
                internal.executor.execute(new RecordCustomClickTask(internal, isContainerView));
            }
        }
    }

    @Override
    public final List getAdChoicesInfo() {
        return this.adData.getAdChoicesInfo();
    }

    @Override
    public final String getHeadline() {
        return this.adData.getHeadline();
    }

    /**
     * Returns an empty immutable list when hasMinimumAssets fails, even if adData has images but
     * no image source.
     */
    @Override
    public final List getImages() {
        if (this.hasMinimumAssets()) {
            return this.adData.getImages();
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public final String getStore() {
        synchronized (this.adData) {
            return this.adData.getString("store");
        }
    }

    @Override
    public final String getPrice() {
        synchronized (this.adData) {
            return this.adData.getString("price");
        }
    }

    @Override
    public final AdImageProxy getIcon() {
        synchronized (this.adData) {
            return this.adData.icon;
        }
    }

    /**
     * Reads adData.getImages rather than this.getImages, because the latter calls back into this
     * method.
     */
    public final boolean hasMinimumAssets() {
        return !this.adData.getImages().isEmpty() && this.adData.getImageSource() != null;
    }
}
