/*
 * Callback that hands an interstitial ad result to the player fragment. A loaded holder is stored
 * through setAdManager, and a failure clears it with null without looking at the AdError.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.sollevel.feature_tv_player.TvPlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TvPlayerCallback implements Function1<InterstitialAdHolder, Unit> {
    public final TvPlayerFragment this$0;

    public TvPlayerCallback(TvPlayerFragment tvPlayerFragment) {
        this.this$0 = tvPlayerFragment;
    }

    @Override
    public final Unit invoke(InterstitialAdHolder ad) {
        // The function entry goes through onSuccess, so both paths store the holder the same way.
        onSuccess(ad);
        return Unit.INSTANCE;
    }

    public final void onSuccess(Object obj) {
        InterstitialAdHolder adManager = (InterstitialAdHolder) obj;
        this.this$0.setAdManager(adManager);
    }

    public final void onFailure(AdError adError) {
        this.this$0.setAdManager(null);
    }
}
