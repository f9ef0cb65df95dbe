/*
 * Abstract binding for the bottom bar activity layout: subclasses pass in the views they find and
 * implement the two variable setters. The constructor stores each view in a final field. The
 * getters read the protected variable fields, which start null and are assigned only by subclass
 * code.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of activity_bottom_bar: the navigation host, the radio card, the radio player view, the
 * banner container and the bottom navigation; variables viewModel and listener.
 */
public abstract class ActivityBottomBarBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ImageView favoriteButton;
    public final ImageView playPauseButton;
    public final ImageView stopButton;
    public final BottomNavigationView bottomNavigationView;
    public final MaterialCardView cardView;
    /** The radio card, the same view as cardView. */
    public final MaterialCardView cardRadioPlayer;
    public final LinearLayout contentLayout;
    public final ImageView radioIcon;
    public final PlayerView playerView;
    public final TextView nameText;
    public final TextView infoText;

    protected RadioCardListener listener;
    protected RadioSelectionViewModel viewModel;

    /**
     * Subclasses must pass arguments in exactly this order. Several ImageView and TextView
     * parameters sit side by side, so swapped arguments still compile.
     */
    protected ActivityBottomBarBinding(DataBindingComponent component, View root, FrameLayout adContainer,
                                       ImageView favoriteButton, ImageView playPauseButton, ImageView stopButton,
                                       BottomNavigationView bottomNavigationView, MaterialCardView cardView,
                                       LinearLayout contentLayout, ImageView radioIcon, PlayerView playerView,
                                       TextView nameText, TextView infoText) {
        // The third argument is the number of observable local fields the binding tracks, which
        // here is two.
        super(component, root, 2);
        this.adContainer = adContainer;
        this.favoriteButton = favoriteButton;
        this.playPauseButton = playPauseButton;
        this.stopButton = stopButton;
        this.bottomNavigationView = bottomNavigationView;
        this.cardView = cardView;
        this.cardRadioPlayer = cardView;
        this.contentLayout = contentLayout;
        this.radioIcon = radioIcon;
        this.playerView = playerView;
        this.nameText = nameText;
        this.infoText = infoText;
    }

    /**
     * Returns null until a subclass's setListener has stored a listener.
     */
    public RadioCardListener getListener() {
        return listener;
    }

    public abstract void setListener(RadioCardListener listener);

    /**
     * Returns null until a subclass's setViewModel assigns the field.
     */
    public RadioSelectionViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(RadioSelectionViewModel viewModel);
}
