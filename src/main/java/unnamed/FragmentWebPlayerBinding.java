/*
 * Binds the web player fragment's layout to a WebPlayerViewModel and a PlayerActionListener. The
 * constructor finds the views, wires the buttons to the listener and schedules the first pass.
 * executeBindings reads the model's channel, stream info and three stream-type LiveData values. It
 * registers all five LiveData so a change marks the binding dirty, then shows the matching player
 * and sets the texts and button visibility. Click handlers read the model's current LiveData
 * values, not what the last pass bound.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.sollevel.tvradio_gr.BR;
import com.sollevel.tvradio_gr.R;

/**
 * Binding of fragment_web_player (the land and television variants extend it): variables viewModel
 * and actionListener. The player of the channel's stream type shows (YouTube container, Dailymotion
 * player or web page); the buttons go to the action listener with the current channel. playerFrame
 * is only in the default layout.
 */
public class FragmentWebPlayerBinding extends ViewDataBinding {
    public final AspectRatioFrameLayout playerFrame;
    public final PlayerWebView webPlayer;
    public final WebView webView;
    public final FrameLayout youtubeContainer;
    public final TextView tvChannelName;
    public final Button bRefresh;
    public final Button bFavorite;
    public final Button bWebsite;
    public final Button bYoutube;
    public final Button bWatchExternally;

    protected WebPlayerViewModel mViewModel;
    protected PlayerActionListener mActionListener;
    private boolean dirty = true;

    public FragmentWebPlayerBinding(DataBindingComponent component, View root) {
        // Five local field slots, one for each LiveData that executeBindings registers under ids 0
        // to 4.
        super(component, root, 5);
        playerFrame = root.findViewById(R.id.playerFrame);
        webPlayer = root.findViewById(R.id.webPlayer);
        webView = root.findViewById(R.id.webView);
        youtubeContainer = root.findViewById(R.id.youtubeContainer);
        tvChannelName = root.findViewById(R.id.tvChannelName);
        bRefresh = root.findViewById(R.id.bRefresh);
        bFavorite = root.findViewById(R.id.bFavorite);
        bWebsite = root.findViewById(R.id.bWebsite);
        bYoutube = root.findViewById(R.id.bYoutube);
        bWatchExternally = root.findViewById(R.id.bWatchExternally);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        bRefresh.setOnClickListener(v -> {
            if (mActionListener != null) mActionListener.onRefresh();
        });
        bFavorite.setOnClickListener(v -> {
            // The channel is read from the model when the button is pressed, and a missing model
            // or channel drops the click.
            TvChannel2 channel = channel();
            if (mActionListener != null && channel != null) mActionListener.onFavoriteToggle(channel);
        });
        bWebsite.setOnClickListener(v -> {
            TvChannel2 channel = channel();
            if (mActionListener != null && channel != null) mActionListener.onWebsiteClick(channel.websiteUrl);
        });
        bYoutube.setOnClickListener(v -> {
            TvChannel2 channel = channel();
            if (mActionListener != null && channel != null) mActionListener.onYoutubeClick(channel.youtubeUrl);
        });
        bWatchExternally.setOnClickListener(v -> {
            // Watch externally passes the current stream info rather than the channel, and it is
            // dropped while that info is null.
            ChannelStreamInfo info = mViewModel != null ? mViewModel.getChannelInfo().getValue() : null;
            if (mActionListener != null && info != null) mActionListener.onWatchExternally(info);
        });
        // Marks the binding dirty and requests the first pass, so the views are filled once a
        // model is set or the pass runs with a null model.
        invalidateAll();
    }

    private TvChannel2 channel() {
        // Null while no model is set or the channel LiveData holds no value yet.
        return mViewModel != null ? mViewModel.getChannelState().getValue() : null;
    }

    public WebPlayerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Setting a model marks the binding dirty, notifies observers of the viewModel property and
     * schedules a rebind. The new model's LiveData is then registered on the next pass.
     */
    public void setViewModel(WebPlayerViewModel viewModel) {
        mViewModel = viewModel;
        invalidate();
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public PlayerActionListener getActionListener() {
        return mActionListener;
    }

    public void setActionListener(PlayerActionListener actionListener) {
        // No rebind is needed, because every click handler reads this field when it runs.
        mActionListener = actionListener;
    }

    private synchronized void invalidate() {
        dirty = true;
    }

    @Override
    public void invalidateAll() {
        invalidate();
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only viewModel is accepted by id. The action listener can be set only through its
        // setter, and every other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((WebPlayerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any registered LiveData change marks the binding dirty, and returning true lets the base
        // class schedule a rebind.
        invalidate();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before reading, so a change that arrives during this pass marks
            // the binding dirty again and is not lost.
            dirty = false;
        }
        WebPlayerViewModel viewModel = mViewModel;
        LiveData<TvChannel2> channelState = viewModel != null ? viewModel.getChannelState() : null;
        LiveData<ChannelStreamInfo> channelInfo = viewModel != null ? viewModel.getChannelInfo() : null;
        // Registering under fixed slots swaps the observer when the model changes. A null
        // unregisters the slot, and changes are observed once a lifecycle owner is set.
        updateLiveDataRegistration(0, channelState);
        updateLiveDataRegistration(1, channelInfo);
        LiveData<Boolean> youtube = viewModel != null ? viewModel.getStatusTwoState() : null;
        LiveData<Boolean> dailymotion = viewModel != null ? viewModel.getStatusThreeState() : null;
        LiveData<Boolean> website = viewModel != null ? viewModel.getStatusFourState() : null;
        updateLiveDataRegistration(2, youtube);
        updateLiveDataRegistration(3, dailymotion);
        updateLiveDataRegistration(4, website);
        TvChannel2 channel = channelState != null ? channelState.getValue() : null;
        ChannelStreamInfo info = channelInfo != null ? channelInfo.getValue() : null;
        // Each player shows only when its LiveData holds TRUE. If none does, all three are gone,
        // and the layout does not stop two showing at once.
        youtubeContainer.setVisibility(isTrue(youtube) ? View.VISIBLE : View.GONE);
        webPlayer.setVisibility(isTrue(dailymotion) ? View.VISIBLE : View.GONE);
        webView.setVisibility(isTrue(website) ? View.VISIBLE : View.GONE);
        tvChannelName.setText(channel != null ? channel.name : "");
        // For example, a channel with isFavorite true shows the remove-favorite text, while no
        // channel or a non-favorite one shows the add text.
        bFavorite.setText(channel != null && channel.isFavorite ? R.string.text_web_player_remove_favorite
                : R.string.text_web_player_add_favorite);
        bWebsite.setVisibility(channel != null && channel.hasWebsite ? View.VISIBLE : View.GONE);
        bYoutube.setVisibility(channel != null && channel.hasYoutube ? View.VISIBLE : View.GONE);
        // Watch externally shows only when the stream info has a non-empty url.
        bWatchExternally.setVisibility(info != null && !info.url.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static boolean isTrue(LiveData<Boolean> state) {
        // A null LiveData, a null value or FALSE all count as false.
        return state != null && Boolean.TRUE.equals(state.getValue());
    }
}
