package unnamed;

import com.sollevel.feature_tv_player.TvPlayerFragment;

public final class TvPlayerCallback extends ParserBase {
    public final TvPlayerFragment this$0;

    public TvPlayerCallback(TvPlayerFragment tvPlayerFragment) {
        this.this$0 = tvPlayerFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        AdManager adManager = (AdManager) obj;
        this.this$0.adManager = adManager;
    }

    @Override
    public final void onFailure(AdError adError) {
        this.this$0.adManager = null;
    }
}
