/*
 * Forwards interstitial ad callbacks to an AdEventReporter, tagging each one with the ad spec's
 * id. The clicked, closed, loaded and opened callbacks each build an "interstitial" AdEvent named
 * after the callback. onRewarded and onAdError both report an error with the id and a code. The
 * video start and end callbacks do nothing.
 */
package unnamed;

import java.util.Objects;

public final class InterstitialListenerProxy extends AbstractInterstitialCallback {
    public final AdEventReporter reporter;
    public final AdSpec adSpec;

    public InterstitialListenerProxy(AdSpec adSpec, AdEventReporter reporter) {
        this.adSpec = adSpec;
        this.reporter = reporter;
    }

    @Override
    public final void onAdClicked() {
        AdEventReporter eventReporter = this.reporter;
        long adId = this.adSpec.id;
        // A missing reporter throws NullPointerException here, before any event is built.
        Objects.requireNonNull(eventReporter);
        AdEvent event = new AdEvent("interstitial");
        event.id = adId;
        event.eventName = "onAdClicked";
        // Unlike the other callbacks, the click skips report() and writes the serialized event
        // straight to the reporter's channel.
        eventReporter.channel.send(AdEvent.serialize(event));
    }

    @Override
    public final void onAdClosed() {
        AdEventReporter eventReporter = this.reporter;
        long adId = this.adSpec.id;
        Objects.requireNonNull(eventReporter);
        AdEvent event = new AdEvent("interstitial");
        event.id = adId;
        event.eventName = "onAdClosed";
        eventReporter.report(event);
    }

    @Override
    public final void onAdLoaded() {
        AdEventReporter eventReporter = this.reporter;
        long adId = this.adSpec.id;
        Objects.requireNonNull(eventReporter);
        AdEvent event = new AdEvent("interstitial");
        event.id = adId;
        event.eventName = "onAdLoaded";
        eventReporter.report(event);
    }

    @Override
    public final void onAdOpened() {
        AdEventReporter eventReporter = this.reporter;
        long adId = this.adSpec.id;
        Objects.requireNonNull(eventReporter);
        AdEvent event = new AdEvent("interstitial");
        event.id = adId;
        event.eventName = "onAdOpened";
        eventReporter.report(event);
    }

    @Override
    public final void onRewarded(AdErrorInfo info) {
        // The reward callback is reported as an error, using the code carried in the info object.
        this.reporter.reportError(this.adSpec.id, info.code);
    }

    @Override
    public final void onAdError(int errorCode) {
        this.reporter.reportError(this.adSpec.id, errorCode);
    }

    @Override
    public final void onVideoStart() {
    }

    @Override
    public final void onVideoEnd() {
    }
}
