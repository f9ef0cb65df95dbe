/*
 * Abstract data binding holder for the radio player screen. The layout's generated subclass passes
 * its views to the constructor and must implement the three setters. The views are final and set
 * once. The variables are protected fields read back by the getters, and each stays null until its
 * setter has run.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.sollevel.feature_radio_player.RadioPlayerCallback;

/**
 * Binding of fragment_radio_player: the station's icon, name and details, and the play, stop,
 * refresh and favourite buttons; variables viewModel, listener and playbackState.
 */
public abstract class RadioPlayerBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView name;
    public final TextView info;
    public final ImageView playButton;
    public final ImageView stopButton;
    public final ImageView refreshButton;
    public final ImageView favoriteButton;

    protected RadioFavoriteViewModel viewModel;
    protected RadioPlayerCallback listener;
    protected LiveData<Boolean> playbackState;

    /**
     * localFieldCount goes to ViewDataBinding and is the number of observable fields the binding
     * tracks.
     */
    protected RadioPlayerBinding(DataBindingComponent component, View root, int localFieldCount, ImageView icon,
                                 TextView name, TextView info, ImageView playButton, ImageView stopButton,
                                 ImageView refreshButton, ImageView favoriteButton) {
        super(component, root, localFieldCount);
        this.icon = icon;
        this.name = name;
        this.info = info;
        this.playButton = playButton;
        this.stopButton = stopButton;
        this.refreshButton = refreshButton;
        this.favoriteButton = favoriteButton;
    }

    public RadioFavoriteViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so the generated subclass decides how a new value is stored and applied.
     */
    public abstract void setViewModel(RadioFavoriteViewModel viewModel);

    public RadioPlayerCallback getListener() {
        return listener;
    }

    public abstract void setListener(RadioPlayerCallback listener);

    public LiveData<Boolean> getPlaybackState() {
        return playbackState;
    }

    public abstract void setPlaybackState(LiveData<Boolean> playbackState);
}
