/*
 * Exposes the leanback list. When given a viewModel, it observes the channel categories while the
 * binding's lifecycle owner lives and submits each emitted list to the RecyclerView's adapter when
 * that adapter is a CategoryListAdapter. Nothing else is bound, so the base binding methods are
 * empty.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevel.tvradio_gr.R;

/**
 * Binding of fragment_tv_overview_leanback: the vertical list of rows; variable viewModel, whose
 * rows (channelCategoriesLiveData) go to the list's adapter while the binding's owner lives.
 */
public class FragmentTvOverviewLeanbackBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected TvOverviewLeanbackViewModel mViewModel;

    public FragmentTvOverviewLeanbackBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public void setViewModel(TvOverviewLeanbackViewModel viewModel) {
        mViewModel = viewModel;
        // A lifecycle owner has to be set before this call. Without one, no observer is added and
        // the list never receives rows.
        LifecycleOwner owner = getLifecycleOwner();
        if (viewModel != null && owner != null) {
            viewModel.getChannelCategoriesLiveData().observe(owner, rows -> {
                // The adapter is checked on every emission, so it may be set after setViewModel.
                // Rows that arrive while no CategoryListAdapter is attached are dropped.
                if (recyclerView.getAdapter() instanceof CategoryListAdapter) {
                    ((CategoryListAdapter) recyclerView.getAdapter()).submitList(rows);
                }
            });
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model can only be set by calling setViewModel
        // directly.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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
