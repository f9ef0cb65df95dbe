/*
 * Exposes the channel grid and stores the viewModel variable. No view is set from the variable, so
 * executeBindings, invalidateAll and hasPendingBindings do nothing, and anything rvTvChannels
 * shows must be set on it directly.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.tvradio_gr.BR;
import com.sollevel.tvradio_gr.R;

/**
 * Binding of fragment_tv_channel_list: the channel grid; variable viewModel.
 */
public class FragmentTvChannelListBinding extends ViewDataBinding {
    public final RecyclerView rvTvChannels;

    protected ChannelListViewModel mViewModel;

    public FragmentTvChannelListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Looked up once by id in the constructor.
        rvTvChannels = root.findViewById(R.id.rvTvChannels);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public ChannelListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ChannelListViewModel viewModel) {
        // Only stores the value and notifies. No rebind is requested because no view depends on
        // it.
        mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ChannelListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there is never anything to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
