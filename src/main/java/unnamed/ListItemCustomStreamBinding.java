/*
 * Binds a custom-stream row whose text comes from the item and whose four click targets report
 * back through onCallback. Setters store the value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, rewrites the name and URL when the
 * item changed or on a full rebind, and attaches the listeners only on a full rebind, which the
 * constructor triggers. Clicks read the fields at click time, so a new callback needs no rebind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.sollevel.tvradio_gr.BR;
import com.sollevel.tvradio_gr.R;

/**
 * Binding of list_item_custom_stream: variables item and callback. The card opens the stream,
 * the buttons edit, share and delete it. Dirty bits: 1 item set, 2 callback set, 4 full rebind.
 */
public class ListItemCustomStreamBinding extends ViewDataBinding implements ClickCallback.Listener {
    public final MaterialCardView cardView;
    public final TextView tvStreamName;
    public final TextView tvStreamUrl;
    public final Button bEditStream;
    public final Button bShareStream;
    public final Button bDeleteStream;

    protected CustomStream mItem;
    protected CustomStreamCallback mCallback;

    private final ClickCallback openCallback;
    private final ClickCallback editCallback;
    private final ClickCallback shareCallback;
    private final ClickCallback deleteCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 4.
     */
    private long dirtyFlags = -1;

    public ListItemCustomStreamBinding(DataBindingComponent component, View view) {
        // All six views are found by binding tag, none by id.
        this(component, view, mapBindings(component, view, 6, null, null));
    }

    private ListItemCustomStreamBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        cardView = (MaterialCardView) bindings[0];
        tvStreamName = (TextView) bindings[1];
        tvStreamUrl = (TextView) bindings[2];
        bEditStream = (Button) bindings[3];
        bShareStream = (Button) bindings[4];
        bDeleteStream = (Button) bindings[5];
        // Clears the lookup tags left on all six views once the fields hold them.
        for (Object bound : bindings) {
            ((View) bound).setTag(null);
        }
        view.setTag(R.id.dataBinding, this);
        // Source ids 0, 3, 4 and 5 are the values onCallback switches on.
        openCallback = new ClickCallback(this, 0);
        editCallback = new ClickCallback(this, 3);
        shareCallback = new ClickCallback(this, 4);
        deleteCallback = new ClickCallback(this, 5);
        invalidateAll();
    }

    public CustomStream getItem() {
        return mItem;
    }

    public void setItem(CustomStream item) {
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    public CustomStreamCallback getCallback() {
        return mCallback;
    }

    public void setCallback(CustomStreamCallback callback) {
        mCallback = callback;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.callback);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them: 4 alone is enough, as both mask 5 and
            // mask 4 include it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 2 alone counts as pending even though it rebinds nothing.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids come from BR; any other id is reported as not handled.
        if (BR.item == variableId) {
            setItem((CustomStream) variable);
        } else if (BR.callback == variableId) {
            setCallback((CustomStreamCallback) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CustomStream item = mItem;
        // Mask 5 covers an item change (1) or a full rebind (4); a callback change (2) skips the
        // texts. Example: flags 2 gives 2 & 5 = 0.
        if ((flags & 5) != 0) {
            // A null item clears both texts.
            tvStreamName.setText(item != null ? item.getName() : null);
            tvStreamUrl.setText(item != null ? item.getUrl() : null);
        }
        if ((flags & 4) != 0) {
            cardView.setOnClickListener(openCallback);
            bEditStream.setOnClickListener(editCallback);
            bShareStream.setOnClickListener(shareCallback);
            bDeleteStream.setOnClickListener(deleteCallback);
        }
    }

    @Override
    public void onCallback(int sourceId, View view) {
        CustomStreamCallback callback = mCallback;
        CustomStream item = mItem;
        // A click before both the item and the callback are set does nothing.
        if (callback == null || item == null) {
            return;
        }
        switch (sourceId) {
            case 0:
                callback.onOpen(item);
                break;
            case 3:
                callback.onEdit(view, item);
                break;
            case 4:
                callback.onShare(item);
                break;
            // Every id other than 0, 3 and 4 lands here; of those, only 5 is attached to a view.
            default:
                callback.onDelete(view, item);
                break;
        }
    }
}
