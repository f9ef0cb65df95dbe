/*
 * Defines the banner lifecycle interface and a FrameLayout that wraps one AdView and passes
 * resume, pause and destroy on to it. The default initAdRequest in BannerAdsHost sets up that
 * AdView, starts its load and shows or hides the container by the result. Nothing binds these
 * methods to a lifecycle on its own; whoever holds the banner must call them.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

/**
 * A banner that follows a lifecycle: resumed, paused and destroyed with it.
 */
interface BannerAd {
    fun resume()
    fun pause()
    fun destroy()
}

/**
 * The bottom banner: a view holding the ad.
 */
class BannerAdView(context: Context) : FrameLayout(context), BannerAd {
    /**
     * Built with the same context and added as the frame's child in init.
     */
    val adView = AdView(context)

    init {
        addView(adView)
    }

    override fun resume() = adView.resume()

    override fun pause() = adView.pause()

    override fun destroy() = adView.destroy()
}

/**
 * A screen with a banner: requests it when the settings allow ads; the container shows once the
 * banner is loaded and stays hidden otherwise.
 */
interface BannerAdsHost {
    fun initAdRequest(settings: AdSettings, bannerAdView: BannerAdView?, adUnitId: String, container: ViewGroup) {
        // Hidden first, so a banner that is skipped or still loading takes up no space.
        container.visibility = View.GONE
        if (bannerAdView == null || !settings.shouldShowAds()) {
            return
        }
        // Size and unit id are set before loadAd; the SDK lets each be set only once per AdView,
        // so initAdRequest must be called only once for a given view.
        bannerAdView.adView.adSize = AdSize.BANNER
        bannerAdView.adView.adUnitId = adUnitId
        bannerAdView.adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Timber.w("Banner not loaded: %s", error.message)
                container.visibility = View.GONE
            }
        }
        bannerAdView.adView.loadAd(AdRequest.Builder().build())
    }
}
