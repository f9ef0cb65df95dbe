/*
 * Stores each interstitial it receives on the web player fragment, replacing any it held before.
 */
package unnamed

import com.sollevel.feature_tv_player.WebPlayerFragment

/** Keeps the web player's loaded interstitial, which the screen shows when it goes away. */
class InterstitialAdsListener(private val fragment: WebPlayerFragment) : (InterstitialAdHolder) -> Unit {
    override fun invoke(ad: InterstitialAdHolder) {
        fragment.adManager = ad
    }
}
