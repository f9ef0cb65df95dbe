package unnamed;

import android.view.View;

/**
 * Callbacks for adding, removing and long-pressing TvChannel items and for ChannelState errors.
 */
public interface SelectionCallback {
    void onItemAdded(TvChannelEpg tvChannel);

    void onError(TvChannel2 channelState);

    boolean onLongPress(View view, TvChannelEpg tvChannel);

    void onItemRemoved(TvChannelEpg tvChannel);
}
