/*
 * Base binding of the radio list screen. It holds thirteen view fields and the listener and
 * viewModel variables, whose setters a subclass supplies. The constructor receives the views under
 * their layout names but stores them in fields with other names. Code that reaches a view has to
 * follow the assignments in the constructor, not the field names.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.sollevel.feature_radio_list.FilterListener;

/**
 * Binding of fragment_radio_list: the filter chips (bAll, bPopular, bFavorites, bGenre, bRegion),
 * the clear-search button, the sort and sub-filter buttons, the search field and the list.
 */
public abstract class FragmentRadioListBinding extends ViewDataBinding {
    /**
     * The field names differ from the views they hold; the constructor shows which argument each
     * field receives.
     */
    public final Chip backButton;
    public final Chip refreshButton;
    public final Chip retryButton;
    public final Chip typeButton;
    public final Chip toggleRightButton;
    public final ImageButton searchButton;
    public final MaterialButton subFilteringCaptionView;
    public final MaterialButton filterButton;
    public final EditText etSearchQuery;
    public final RecyclerView rvRadios;
    public final RecyclerView recyclerView;
    public final FrameLayout searchbar;
    public final MaterialToolbar toolbar;

    /**
     * Written only by the subclass setters. The getters return them unchanged.
     */
    protected FilterListener listener;
    protected RadioListViewModel viewModel;

    protected FragmentRadioListBinding(DataBindingComponent component, View root, int localFieldCount,
                                       Chip bRegion, ImageButton bClearSearch, Chip bAll, Chip bFavorites,
                                       Chip bPopular, Chip bGenre, MaterialButton bSubFilter, MaterialButton bSort,
                                       EditText etSearchQuery, RecyclerView rvRadios, FrameLayout searchbar,
                                       MaterialToolbar toolbar) {
        super(component, root, localFieldCount);
        // The mapping is: bRegion goes to toggleRightButton, bClearSearch to searchButton, bAll to
        // backButton, bFavorites to retryButton, bPopular to refreshButton, bGenre to typeButton,
        // bSubFilter to subFilteringCaptionView, and bSort to filterButton.
        this.toggleRightButton = bRegion;
        this.searchButton = bClearSearch;
        this.backButton = bAll;
        this.retryButton = bFavorites;
        this.refreshButton = bPopular;
        this.typeButton = bGenre;
        this.subFilteringCaptionView = bSubFilter;
        this.filterButton = bSort;
        this.etSearchQuery = etSearchQuery;
        this.rvRadios = rvRadios;
        // rvRadios and recyclerView refer to the same RecyclerView, so an adapter set through one
        // is seen through the other.
        this.recyclerView = rvRadios;
        this.searchbar = searchbar;
        this.toolbar = toolbar;
    }

    public FilterListener getListener() {
        return listener;
    }

    public abstract void setListener(FilterListener listener);

    public RadioListViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(RadioListViewModel viewModel);
}
