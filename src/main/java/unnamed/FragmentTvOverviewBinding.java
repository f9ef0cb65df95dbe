/*
 * Binds the TV overview screen. Views are looked up once by id, and the four toolbar buttons get
 * lambdas that forward to the listener. Because the lambdas read mListener at click time,
 * setListener needs no rebind, and until a listener is set the clicks do nothing. viewModel is
 * only stored. executeBindings and invalidateAll are empty, so the tabs and pager are driven
 * directly on their views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sollevel.feature_tv_channel_list.TvOverviewActionListener;
import com.sollevel.tvradio_gr.BR;
import com.sollevel.tvradio_gr.R;

/**
 * Binding of fragment_tv_overview: variables viewModel and listener; the toolbar's view-type and
 * sort buttons go to the listener.
 */
public class FragmentTvOverviewBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final Button bList;
    public final Button bGrid;
    public final Button bCompactGrid;
    public final Button bSort;

    protected TvOverviewViewModel mViewModel;
    protected TvOverviewActionListener mListener;

    public FragmentTvOverviewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The layout must hold all four button ids, because setOnClickListener is called on those
        // fields right after the lookup.
        toolbar = root.findViewById(R.id.toolbar);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        bList = root.findViewById(R.id.bList);
        bGrid = root.findViewById(R.id.bGrid);
        bCompactGrid = root.findViewById(R.id.bCompactGrid);
        bSort = root.findViewById(R.id.bSort);
        // Clears the root's layout tag before the root is tagged with this binding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each lambda checks mListener when it fires, not when it is attached.
        bList.setOnClickListener(v -> { if (mListener != null) mListener.onListClick(); });
        bGrid.setOnClickListener(v -> { if (mListener != null) mListener.onGridClick(); });
        bCompactGrid.setOnClickListener(v -> { if (mListener != null) mListener.onCompactGridClick(); });
        bSort.setOnClickListener(v -> { if (mListener != null) mListener.onSortClick(); });
    }

    public TvOverviewViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(TvOverviewViewModel viewModel) {
        mViewModel = viewModel;
        // No view reads viewModel, so only a property notification is sent.
        notifyPropertyChanged(BR.viewModel);
    }

    public TvOverviewActionListener getListener() {
        return mListener;
    }

    public void setListener(TvOverviewActionListener listener) {
        mListener = listener;
        notifyPropertyChanged(BR.listener);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The viewModel and listener ids are accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((TvOverviewViewModel) variable);
        } else if (BR.listener == variableId) {
            setListener((TvOverviewActionListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing is ever bound in executeBindings.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
