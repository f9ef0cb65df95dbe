/*
 * Binds the custom stream list screen. It exposes the list and the extended add button, stores a
 * view model and an add-stream listener, and routes add-button clicks to the listener. No LiveData
 * is observed, so only the setters and invalidateAll request rebinds, and a pass attaches the
 * click listener only on a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sollevel.tvradio_gr.BR;
import com.sollevel.tvradio_gr.R;

/**
 * Binding of fragment_custom_stream_list: variables viewModel and addStreamListener; the add
 * button goes to the listener. Dirty bits: 1 addStreamListener set, 2 viewModel set, 4 full rebind.
 */
public class FragmentCustomStreamListBinding extends ViewDataBinding implements ClickCallback.Listener {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The list fills slot 2; slot 0 is the root and slot 1 is the add button.
        VIEWS_WITH_IDS.put(R.id.recyclerView, 2);
    }

    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton fabAddStream;

    protected CustomStreamListViewModel mViewModel;
    protected AddStreamListener mAddStreamListener;

    private final ClickCallback addCallback;
    /**
     * All bits stay set until the constructor's invalidateAll leaves only 4.
     */
    private long dirtyFlags = -1;

    public FragmentCustomStreamListBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentCustomStreamListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // No LiveData slots, matching onFieldChange, which ignores every change.
        super(component, view, 0);
        recyclerView = (RecyclerView) bindings[2];
        fabAddStream = (ExtendedFloatingActionButton) bindings[1];
        ((View) bindings[0]).setTag(null);
        // The root and the add button are the views the layout binds; both have their binding tags
        // cleared.
        fabAddStream.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // onCallback ignores the id 1, since it serves one button.
        addCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    public CustomStreamListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(CustomStreamListViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public AddStreamListener getAddStreamListener() {
        return mAddStreamListener;
    }

    public void setAddStreamListener(AddStreamListener addStreamListener) {
        mAddStreamListener = addStreamListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.addStreamListener);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit executeBindings acts on.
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
            setViewModel((CustomStreamListViewModel) variable);
        } else if (BR.addStreamListener == variableId) {
            setAddStreamListener((AddStreamListener) variable);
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
            // Bits are taken and cleared together under the lock, so a setter that runs during the
            // pass requests its own rebind with fresh bits.
            dirtyFlags = 0;
        }
        if ((flags & 4) != 0) {
            // Attached once per full rebind; the listener itself is read at click time.
            fabAddStream.setOnClickListener(addCallback);
        }
    }

    @Override
    public void onCallback(int sourceId, View view) {
        AddStreamListener listener = mAddStreamListener;
        // With no listener set, a click is ignored.
        if (listener != null) {
            listener.onAddStream();
        }
    }
}
