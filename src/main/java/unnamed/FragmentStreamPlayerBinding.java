/*
 * Binds the stream player screen: a player frame and a share button. The two setters OR a bit into
 * dirtyFlags and request a rebind, but executeBindings acts only on the full-rebind bit 4, where
 * it attaches the share callback. onCallback reads the listener and the view model's current
 * stream at click time, so later setter calls take effect without reattaching anything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.sollevel.tvradio_gr.BR;
import com.sollevel.tvradio_gr.R;

/**
 * Binding of fragment_stream_player: variables viewModel and shareListener; the share button
 * hands the stream shown to the listener. Dirty bits: 1 shareListener set, 2 viewModel set,
 * 4 full rebind.
 */
public class FragmentStreamPlayerBinding extends ViewDataBinding implements ClickCallback.Listener {
    /**
     * Only playerLayout is mapped by id, at slot 2. bShare is not in this map and is taken from
     * slot 1.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.playerLayout, 2);
    }

    public final AspectRatioFrameLayout playerLayout;
    public final Button bShare;

    protected StreamPlayerViewModel mViewModel;
    protected ShareListener mShareListener;

    private final ClickCallback shareCallback;
    /**
     * -1 sets every bit until the constructor's invalidateAll sets it to 4.
     */
    private long dirtyFlags = -1;

    public FragmentStreamPlayerBinding(DataBindingComponent component, View view) {
        // Three slots: the root, bShare and playerLayout.
        this(component, view, mapBindings(component, view, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentStreamPlayerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        playerLayout = (AspectRatioFrameLayout) bindings[2];
        // After the casts, the tags on the root (slot 0) and the button are cleared, and the root
        // is tagged with this binding.
        bShare = (Button) bindings[1];
        ((View) bindings[0]).setTag(null);
        bShare.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // A single callback with source id 1. It is created before invalidateAll, so it exists
        // when the first pass attaches it.
        shareCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    public StreamPlayerViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(StreamPlayerViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public ShareListener getShareListener() {
        return mShareListener;
    }

    public void setShareListener(ShareListener shareListener) {
        mShareListener = shareListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.shareListener);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 and drops bits 1 and 2, which select no work anyway.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((StreamPlayerViewModel) variable);
        } else if (BR.shareListener == variableId) {
            setShareListener((ShareListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only bit 4 attaches the callback. Example: after setShareListener, flags 1 gives 1 & 4 =
        // 0, so the pass just clears the flags.
        if ((flags & 4) != 0) {
            bShare.setOnClickListener(shareCallback);
        }
    }

    @Override
    public void onCallback(int sourceId, View view) {
        // sourceId is not checked because there is only one callback.
        ShareListener listener = mShareListener;
        StreamPlayerViewModel viewModel = mViewModel;
        // If the view model has no stream info yet, or there is no view model, a share click does
        // nothing.
        CustomStream stream = viewModel != null ? viewModel.getStreamInfoState().getValue() : null;
        if (listener != null && stream != null) {
            listener.onShare(stream);
        }
    }
}
