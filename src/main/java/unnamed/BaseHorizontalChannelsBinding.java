/*
 * Abstract data binding for the custom-streams row. The generated subclass implements the two
 * variable setters, and setItem and setCallback forward to them so callers can use adapter-style
 * names. The two view fields are passed in by the generated code and stay fixed for the binding's
 * life.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.sollevel.feature_tv_channel_list.tv.HorizontalChannelsListView;

/**
 * Binding of list_item_stream_category: the custom-streams row of the TV overview, its title, its
 * horizontal list and its add button; variables channelsModel (the row) and presenter.
 */
public abstract class BaseHorizontalChannelsBinding extends ViewDataBinding {
    public final HorizontalChannelsListView channelsList;
    public final MaterialTextView titleView;
    protected CustomStreamCategory channelsModel;
    protected StreamItemCallback presenter;

    protected BaseHorizontalChannelsBinding(DataBindingComponent component, View root,
                                            HorizontalChannelsListView channelsList, MaterialTextView titleView) {
        // The last argument is the number of observable fields the binding watches; with zero, the
        // row changes only when a setter is called.
        super(component, root, 0);
        this.channelsList = channelsList;
        this.titleView = titleView;
    }

    public abstract void setChannelsModel(CustomStreamCategory channelsModel);

    public abstract void setPresenter(StreamItemCallback presenter);

    public final void setItem(CustomStreamCategory item) {
        setChannelsModel(item);
    }

    public final void setCallback(StreamItemCallback callback) {
        setPresenter(callback);
    }
}
