/*
 * Abstract data binding for the TV player layout. Concrete subclasses for each layout variant pass
 * the inflated views to this constructor and implement the two variable setters, which fill the
 * protected fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.sollevel.feature_tv_player.ChannelActionListener;

/**
 * Binding of fragment_tv_player (default and land): the player frame, the stream-error card, the
 * channel's logo, name, favourite and links, the EPG date chips and show list; variables
 * channelListener and viewModel.
 */
public abstract class TvPlayerScreenBinding extends ViewDataBinding {
    public final AspectRatioFrameLayout playerContainer;
    public final ImageView favorite;
    public final MaterialCardView frameControllerLayout;
    public final ShapeableImageView logo;
    public final RecyclerView rcEpgList;
    public final MaterialTextView channelLabel;
    public final MaterialTextView websiteLink;
    public final MaterialTextView youtubeLink;

    protected ChannelActionListener clickHandler;
    protected TvPlayerViewModel viewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the bindings track; the
     * views are stored unchanged in the final fields, so subclasses must pass them in this
     * parameter order.
     */
    protected TvPlayerScreenBinding(DataBindingComponent component, View root, int localFieldCount,
                                    AspectRatioFrameLayout playerContainer, ImageView favorite,
                                    MaterialCardView frameControllerLayout, ShapeableImageView logo,
                                    RecyclerView rcEpgList, MaterialTextView channelLabel,
                                    MaterialTextView websiteLink, MaterialTextView youtubeLink) {
        super(component, root, localFieldCount);
        this.playerContainer = playerContainer;
        this.favorite = favorite;
        this.frameControllerLayout = frameControllerLayout;
        this.logo = logo;
        this.rcEpgList = rcEpgList;
        this.channelLabel = channelLabel;
        this.websiteLink = websiteLink;
        this.youtubeLink = youtubeLink;
    }

    public abstract void setChannelListener(ChannelActionListener listener);

    public abstract void setViewModel(TvPlayerViewModel viewModel);
}
