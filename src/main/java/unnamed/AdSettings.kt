/*
 * Reads the ad switches and banner placement numbers from Firebase Remote Config each time a
 * method is called, so the values follow the latest activated config. The TV mode resource flag
 * chooses which switch applies. Several methods, and the aliases at the end, are other names for
 * the same checks.
 */
package unnamed

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sollevel.tvradio_gr.R

/**
 * The settings that decide whether ads show, read from remote config: one flag for phones and
 * tablets, one for TV mode, and where banners go in the show lists.
 */
class AdSettings(private val context: Context, private val remoteConfig: FirebaseRemoteConfig) {

    fun areAdsEnabled() = remoteConfig.getBoolean(KEY_ADS_ENABLED)

    fun areTvModeAdsEnabled() = remoteConfig.getBoolean(KEY_TV_MODE_ADS_ENABLED)

    fun showAdsOnPhone() = areAdsEnabled()

    fun showAdsOnTv() = areTvModeAdsEnabled()

    /** The flag for the mode the app runs in: TV mode or phone. */
    fun shouldShowAds() = if (context.resources.getBoolean(R.bool.tvMode)) areTvModeAdsEnabled() else areAdsEnabled()

    fun isAdsEnabled() = shouldShowAds()

    fun bannerAdOffset() = remoteConfig.getLong(KEY_BANNER_AD_OFFSET).toInt()

    fun bannerAdInterval() = remoteConfig.getLong(KEY_BANNER_AD_INTERVAL).toInt()

    companion object {
        const val KEY_ADS_ENABLED = "ads_enabled"
        const val KEY_TV_MODE_ADS_ENABLED = "tv_mode_ads_enabled"
        const val KEY_BANNER_AD_OFFSET = "banner_ad_offset"
        const val KEY_BANNER_AD_INTERVAL = "banner_ad_interval"

        // Boolean and Int values for the four keys; until these are set as the config's defaults,
        // an unset key reads as false or 0.
        val DEFAULTS: Map<String, Any> = mapOf(
            KEY_ADS_ENABLED to true,
            KEY_TV_MODE_ADS_ENABLED to true,
            KEY_BANNER_AD_OFFSET to 3,
            KEY_BANNER_AD_INTERVAL to 10
        )
    }
}

/**
 * These four aliases all name this same class; they are not separate settings.
 */
typealias AdsGate = AdSettings
typealias Subscription = AdSettings
typealias TvModeSettings = AdSettings
typealias DeviceInfo = AdSettings
