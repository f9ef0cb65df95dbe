/*
 * Declares the views and the two variables of the TV show row, and leaves the binding work to
 * ListItemTvShowBindingImpl. The constructor keeps the six views the subclass finds in the layout.
 * The subclass's setters fill listener and show, and its bind pass and click handler then read
 * them. The 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of list_item_tv_show: a show's start time, title, description, live mark and progress;
 * variables callback and tvShow.
 */
public abstract class ListItemTvShowBinding extends ViewDataBinding {
    public final View shadeView;
    public final Group liveGroup;
    public final ConstraintLayout itemLayout;
    public final LinearProgressIndicator progress;
    public final MaterialTextView labelText;
    public final MaterialTextView subtitleText;

    /**
     * Read when the row is clicked, not during binding, so a new listener takes effect without any
     * view being rebound.
     */
    protected TvShowCallback listener;
    /**
     * May be null. The texts are then cleared, the row is shown as not live, and clicks are
     * ignored.
     */
    protected TvShow show;

    protected ListItemTvShowBinding(DataBindingComponent component, View root, View shadeView, Group liveGroup,
                                    ConstraintLayout itemLayout, LinearProgressIndicator progress,
                                    MaterialTextView labelText, MaterialTextView subtitleText) {
        super(component, root, 0);
        this.shadeView = shadeView;
        this.liveGroup = liveGroup;
        this.itemLayout = itemLayout;
        this.progress = progress;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
    }

    public abstract void setCallback(TvShowCallback callback);

    public abstract void setTvShow(TvShow tvShow);
}
