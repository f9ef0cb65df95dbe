/*
 * Loads interstitial ads through the Google Mobile Ads SDK, shows them only when a click count is
 * due, and starts banner loads for a list's ad rows. AdsManager keeps the last loaded interstitial
 * and counts every tryShowInterstitialAd call. A load must succeed before any show, and a shown ad
 * is dropped, so each loaded ad is shown at most once. InterstitialAdHolder sets the full-screen
 * callback so the caller's action runs after the ad closes. The type aliases at the end are other
 * names for the same classes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

/**
 * Loads the screens' interstitials and the banners spliced into lists.
 */
class AdsManager(@JvmField val context: Context?) {
    /**
     * Counts every tryShowInterstitialAd call over this manager's life and is never reset. With
     * Clicks(3) the ad is due at calls 3, 6, 9 and so on, whether or not an ad was ready at an
     * earlier due call.
     */
    private var clicks = 0
    /**
     * Holds the interstitial from the latest successful load until tryShowInterstitialAd shows it;
     * a newer load replaces one that was never shown.
     */
    private var loadedAd: InterstitialAdHolder? = null

    /**
     * Reads the ad unit id from the string resource and starts an asynchronous load. On success
     * the holder is stored for tryShowInterstitialAd and also passed to the callback; on failure a
     * warning is logged and the callback never runs.
     */
    fun load(context: Context, @StringRes adUnitResId: Int, onAdLoadedCallback: (InterstitialAdHolder) -> Unit) {
        InterstitialAd.load(context, context.getString(adUnitResId), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    val holder = InterstitialAdHolder(ad)
                    loadedAd = holder
                    onAdLoadedCallback(holder)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.w("Interstitial not loaded: %s", error.message)
                }
            })
    }

    fun loadInterstitial(context: Context, @StringRes adUnitResId: Int, onAdLoadedCallback: (InterstitialAdHolder) -> Unit) =
        load(context, adUnitResId, onAdLoadedCallback)

    /**
     * Counts the call; when the frequency is due and an interstitial is loaded, shows it and runs
     * [action] once it is dismissed, otherwise runs [action] at once.
     */
    fun tryShowInterstitialAd(frequency: AdFrequency, action: () -> Unit) {
        clicks++
        val ad = loadedAd
        // Showing needs an Activity, so with an application context or null the action runs at
        // once even when the ad is due.
        val activity = context as? Activity
        if (ad != null && activity != null && frequency.isDue(clicks)) {
            // Cleared before showing so the same ad cannot be shown twice; the next show needs a
            // new load.
            loadedAd = null
            ad.show(activity, action)
        } else {
            action()
        }
    }

    /** Loads the banner of each ad row in the list. */
    fun addAdsToList(items: List<*>, firstPosition: Int, inRowPeriod: Int) {
        // Only AdItem entries get a fresh request, other items are skipped, and the list itself is
        // not changed.
        items.filterIsInstance<AdItem>().forEach { it.view.loadAd(AdRequest.Builder().build()) }
    }
}

sealed class AdFrequency {
    abstract fun isDue(count: Int): Boolean

    /** Every [count]th click. */
    class Clicks(val count: Int) : AdFrequency() {
        /**
         * this.count is the period and the parameter is the running click total. Example: with
         * Clicks(3), totals 3 and 6 are due and 4 is not. A period of 0 makes the modulo throw
         * ArithmeticException.
         */
        override fun isDue(count: Int) = count % this.count == 0
    }
}

/**
 * A loaded interstitial, shown once.
 */
class InterstitialAdHolder(private val ad: InterstitialAd) {

    fun show(activity: Activity, onDismissed: () -> Unit = {}) {
        // The callback is set before show, so the caller's action runs after a dismissal and also
        // after a failed show.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = onDismissed()

            override fun onAdFailedToShowFullScreenContent(error: AdError) = onDismissed()
        }
        ad.show(activity)
    }

    /** The web and stream players show the loaded interstitial on leaving under this name. */
    fun destroy(activity: Activity) = show(activity)
}

/**
 * A banner row in a list: its position and its ad view.
 */
class AdItem(@JvmField val index: Int, @JvmField val view: AdView) {
    /**
     * Adapts the ad view to BannerAd, so list code can resume, pause and destroy it the same way
     * as the bottom banner.
     */
    val bannerAd: BannerAd = object : BannerAd {
        override fun resume() = view.resume()
        override fun pause() = view.pause()
        override fun destroy() = view.destroy()
    }
}

/**
 * Where banners go in a list: the first position and the number of rows between them.
 */
class AdListFrequency(@JvmField val firstPosition: Int, @JvmField val inRowPeriod: Int)

/**
 * Each alias is the same class, not a subtype, so code using any of these names shares that
 * class's state and behaviour.
 */
typealias InterstitialAdLoader = AdsManager
typealias InterstitialAdFactory = AdsManager
typealias InterstitialAds = AdsManager
typealias LoadedInterstitialAd = InterstitialAdHolder
typealias FullscreenAd = InterstitialAdHolder
typealias AdController = InterstitialAdHolder
typealias AdManager = InterstitialAdHolder
typealias BannerAdItem = AdItem
typealias BannerAdConfig = AdListFrequency
