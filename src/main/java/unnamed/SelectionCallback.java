package unnamed;

import android.view.View;

/**
 * Callbacks for adding, removing and long-pressing TvChannel items and for ChannelState errors.
 */
public interface SelectionCallback {
    void onAddItem(TvChannel tvChannel);

    void onError(ChannelState channelState);

    boolean onLongPress(View view, TvChannel tvChannel);

    void onRemoveItem(TvChannel tvChannel);
}
