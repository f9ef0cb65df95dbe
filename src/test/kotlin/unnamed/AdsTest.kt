/*
 * Checks the banner, list-banner and interstitial ad paths under Robolectric, reading each ad
 * request, show and dismissal from messages logged under the Ads tag. Banners are tied to an
 * activity's lifecycle, and the tests drive it with the activity controller and check that the ad
 * views pause, resume and empty. Remote config defaults stand in for the ad flags, and the tests
 * check how the phone and television configurations choose between them. Main-looper idling is
 * what lets pending loads finish before visibility is checked.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.DiffUtil
import com.sollevel.ads_manager.bindBannerAdsToLifecycle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sollevel.ads_manager.registerLifecycleOwner
import com.sollevel.arch.resetAppStart
import com.sollevel.tvradio_gr.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val koin get() = GlobalContext.get()
    private val adLog get() = ShadowLog.getLogsForTag("Ads").map { it.msg }

    @After
    fun tearDown() = resetAppStart()

    /**
     * Sets remote config defaults for the given keys, which the ad gates below are expected to
     * follow.
     */
    private fun setRemote(vararg values: Pair<String, Any>) =
        koin.get<FirebaseRemoteConfig>().setDefaultsAsync(values.toMap())

    @Test
    fun bannerShowsOnceLoadedAndFollowsItsLifecycleOwner() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val container = FrameLayout(activity)
        val banner = BannerAdView(activity)
        // Ties the banner to the activity's lifecycle; the pause, resume and destroy checks below
        // depend on this.
        banner.registerLifecycleOwner(activity)
        container.addView(banner)

        object : BannerAdsHost {}.initAdRequest(koin.get(), banner, activity.getString(R.string.ad_unit_banner_bottom_bar), container)
        assertTrue(adLog.toString(), "banner request ad-unit-banner-bottom-bar" in adLog)
        // The container stays hidden until the load finishes on the main looper. After idling it
        // shows, holding one TextView that reads Ad.
        assertEquals(View.GONE, container.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("Ad", (banner.adView.getChildAt(0) as TextView).text)

        controller.pause()
        assertTrue(banner.adView.isPaused)
        controller.resume()
        assertFalse(banner.adView.isPaused)
        // Destroying the activity leaves the ad view with no children.
        controller.pause().stop().destroy()
        assertEquals(0, banner.adView.childCount)
    }

    @Test
    fun listBannersGoInAtTheirPositionsAndFollowTheLifecycle() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val same = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
        // With AdListFrequency(2, 3) and six items the merged list is a, b, ad, c, d, e, ad, f.
        // That puts ads at 2 and 6, with one request logged for each.
        val adapter = object : AdListAdapter<Any>(AdsManager(activity), "list-unit", AdListFrequency(2, 3), same) {}
        bindBannerAdsToLifecycle(adapter, activity)
        var done = false
        adapter.submitListWithCallback(listOf("a", "b", "c", "d", "e", "f")) { done = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done)
        val rows = adapter.differ.currentList
        assertEquals(listOf(2, 6), rows.indices.filter { rows[it] is AdItem })
        assertEquals(listOf("a", "b", "c", "d", "e", "f"), rows.filter { it !is AdItem })
        assertEquals(2, adLog.count { it == "banner request list-unit" })
        // An ad row reports view type 100.
        assertEquals(100, adapter.getItemViewType(2))

        controller.pause()
        // Through bindBannerAdsToLifecycle, pausing the activity pauses the view of every ad row.
        assertTrue(rows.filterIsInstance<AdItem>().all { it.view.isPaused })
    }

    @Test
    fun noBannerRequestWhenAdsAreOff() {
        // With ads off, no banner request is logged and the container stays hidden even after
        // idling.
        setRemote(AdSettings.KEY_ADS_ENABLED to false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        object : BannerAdsHost {}.initAdRequest(koin.get(), BannerAdView(activity), "unit", container)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, container.visibility)
        assertTrue(adLog.none { it.startsWith("banner") })
    }

    @Test
    fun phoneFollowsThePhoneFlag() {
        // On a phone, TvModeSettings follows KEY_ADS_ENABLED and ignores the TV flag, and AdsGate
        // is off when only the TV flag is on.
        setRemote(AdSettings.KEY_ADS_ENABLED to true, AdSettings.KEY_TV_MODE_ADS_ENABLED to false)
        assertTrue(koin.get<TvModeSettings>().isAdsEnabled())
        setRemote(AdSettings.KEY_ADS_ENABLED to false, AdSettings.KEY_TV_MODE_ADS_ENABLED to true)
        assertFalse(koin.get<AdsGate>().shouldShowAds())
    }

    @Test
    @Config(qualifiers = "television")
    fun tvModeFollowsTheTvModeFlag() {
        // Under the television qualifier the TV mode flag decides instead, so the checks invert
        // those of the phone test.
        setRemote(AdSettings.KEY_ADS_ENABLED to true, AdSettings.KEY_TV_MODE_ADS_ENABLED to false)
        assertFalse(koin.get<TvModeSettings>().isAdsEnabled())
        setRemote(AdSettings.KEY_ADS_ENABLED to false, AdSettings.KEY_TV_MODE_ADS_ENABLED to true)
        assertTrue(koin.get<Subscription>().isAdsEnabled())
    }

    @Test
    fun interstitialIsShownOnEveryNthClickAndTheActionRunsWhenDismissed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val ads = koin.get<AdsManager> { parametersOf(activity) }
        val actions = mutableListOf<Int>()

        // This first call comes before any interstitial is loaded, and its action still runs. Of
        // the two later Clicks(2) calls only one shows the ad, yet all three actions run in call
        // order and the log holds a single request, show and dismiss.
        ads.tryShowInterstitialAd(AdFrequency.Clicks(2)) { actions += 1 }
        ads.loadInterstitial(activity, R.string.ad_unit_interstitial_tv_player) {}
        shadowOf(Looper.getMainLooper()).idle()
        ads.tryShowInterstitialAd(AdFrequency.Clicks(2)) { actions += 2 }
        ads.tryShowInterstitialAd(AdFrequency.Clicks(2)) { actions += 3 }

        assertEquals(listOf(1, 2, 3), actions)
        assertEquals(listOf("interstitial request ad-unit-interstitial-tv-player", "interstitial shown ad-unit-interstitial-tv-player",
            "interstitial dismissed ad-unit-interstitial-tv-player"), adLog)
    }
}
