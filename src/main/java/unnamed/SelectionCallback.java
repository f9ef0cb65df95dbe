package unnamed;

import android.view.View;

/**
 * What a channel card hands on: favourite, current show, play, long-press menu.
 */
public interface SelectionCallback {
    void onFavoriteClick(TvChannelEpg tvChannel);

    void onChannelClick(TvChannel2 channel);

    boolean onLongPress(View view, TvChannelEpg tvChannel);

    void onEpgInfoClick(TvChannelEpg tvChannel);
}
