package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

public final class PlaybackEventForwarder implements FullScreenAdEvents {
    public final AdEventSink delegate;
    public final RewardBalance defaultItem;
    public final String streamTitle;
    public final String streamUrl;

    public PlaybackEventForwarder(AdEventSink delegate, AdResponseInfo config) {
        this.delegate = delegate;
        this.defaultItem = config.m;
        this.streamUrl = config.k;
        this.streamTitle = config.l;
    }

    @Override
    public final void onClosed() {
        this.delegate.b();
    }

    @Override
    public final void onFailed() {
        this.delegate.N0(AdErrorCodes.I);
    }

    @Override
    @ParametersAreNonnullByDefault
    public final void onItemChanged(RewardBalance rewardBalance) {
        // A non-null defaultItem from the config always replaces the item passed in.
        RewardBalance rewardBalance2 = this.defaultItem;
        if (rewardBalance2 != null) {
            rewardBalance = rewardBalance2;
        }
        // When both items are null, the reward has an empty type and an amount of 1.
        String str = "";
        int i = 1;
        if (rewardBalance != null) {
            String str2 = rewardBalance.type;
            str = str2;
            i = rewardBalance.amount;
        }
        this.delegate.N0(new RewardEvent(new RewardItem(str, i), this.streamUrl, this.streamTitle));
    }
}
