/*
 * Binds the leanback TV player fragment's layout to the one overlay button it wires, the error
 * view's try-next-stream button. The constructor finds that button and routes its clicks to
 * whatever control listener is set at click time. The view model is only stored, and the binding
 * overrides report no variables, no pending work and no observed fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

/**
 * Binding of fragment_tv_player_leanback: the player view and its overlay controls, found by id
 * by the fragment; variables viewModel and controlListener (the error view's "next stream").
 */
public class FragmentTvPlayerLeanbackBinding extends ViewDataBinding {
    public final View bTryNextStream;
    protected TvPlayerViewModel mViewModel;
    protected PlayerControlListener mControlListener;

    public FragmentTvPlayerLeanbackBinding(DataBindingComponent component, View root) {
        // Zero local field slots, so this binding never registers an observable and onFieldChange
        // is never reached.
        super(component, root, 0);
        bTryNextStream = root.findViewById(R.id.bTryNextStream);
        root.setTag(null);
        // The binding is stored under the data binding tag so the library can find it again from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // The listener field is read on each click, so a listener set after construction still
        // gets the event, and a click with no listener set does nothing.
        bTryNextStream.setOnClickListener(v -> { if (mControlListener != null) mControlListener.onTryNextStream(); });
    }

    public void setViewModel(TvPlayerViewModel viewModel) {
        mViewModel = viewModel;
    }

    public void setControlListener(PlayerControlListener controlListener) {
        mControlListener = controlListener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so variables can only be set through the typed setters.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds nothing to run.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
