/*
 * Data-binding class for a row holding a title, a horizontal channel list and a button. Setting
 * the channel model or the presenter sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and pushes only the changed values into the views. Bit
 * 1 marks the model, bit 2 the presenter and bit 4 a full invalidation. Button clicks go through
 * the callback to the presenter.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sollevel.feature_tv_channel_list.tv.HorizontalChannelsListView;
import com.sollevel.tvradio_gr.R;

import java.util.List;

public final class HorizontalChannelsBinding extends BaseHorizontalChannelsBinding implements OnClickCallback.Listener {
    public final MaterialButton mboundView2;
    public final OnClickCallback mCallback22;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public HorizontalChannelsBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: index 0 is the root LinearLayout, 1 the title, 2 the button and 3
        // the channel list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private HorizontalChannelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HorizontalChannelsListView) bindings[3], (MaterialTextView) bindings[1]);
        this.channelsList.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        MaterialButton materialButton = (MaterialButton) bindings[2];
        this.mboundView2 = materialButton;
        materialButton.setTag((Object) null);
        this.titleView.setTag((Object) null);
        // Tags the root with this binding so the binding can be found from the view later.
        root.setTag(R.id.dataBinding, this);
        // Callback id 1 is the only callback, so handleCallback ignores the id it is given.
        this.mCallback22 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        List<CustomStream> streams;
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so a setter running during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CustomStreamCategory channelsModel = this.channelsModel;
        StreamItemCallback presenter = this.presenter;
        String title = null;
        // Mask 5 is model or full invalidation; with flags 4 after invalidateAll, 5 & 4 = 4, so
        // the list and title are refreshed.
        long flag = 5 & dirtyFlags;
        // A null model leaves title and streams null, and those nulls are still pushed, which
        // clears the list and title.
        if (flag == 0 || channelsModel == null) {
            streams = null;
        } else {
            title = channelsModel.title;
            streams = channelsModel.streams;
        }
        // Mask 6 is presenter or full invalidation, so a full rebind also re-sends the presenter.
        if ((6 & dirtyFlags) != 0) {
            this.channelsList.setStreamCallback(presenter);
        }
        if (flag != 0) {
            this.channelsList.setStreams(streams);
            BindingAdapters.setText(this.titleView, title);
        }
        // The click listener is attached only on a full invalidation, since the callback object
        // never changes.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback22);
        }
    }

    @Override
    public final void handleCallback(int sourceId, View callbackArg_0) {
        StreamItemCallback presenter = this.presenter;
        if (presenter != null) {
            // With no presenter set, a click does nothing.
            presenter.onAddStreamFab();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 3 is the model and 2 the presenter; any other id returns false to show it
        // was not handled.
        if (3 == variableId) {
            setChannelsModel((CustomStreamCategory) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            setPresenter((StreamItemCallback) variable);
        }
        return true;
    }

    @Override
    public final void setPresenter(StreamItemCallback Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // The property id sent here matches the presenter's variable id in setVariable; the model
        // setter uses 3 in the same way.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setChannelsModel(CustomStreamCategory ChannelsModel) {
        this.channelsModel = ChannelsModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
