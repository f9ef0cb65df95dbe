/*
 * Keeps the radio list screen's views in step with seven LiveData values of a RadioListViewModel,
 * and routes clicks on ten views to a FilterListener. A single long bitmask, dirtyFlags, records
 * what changed. LiveData change callbacks, setListener, setViewModel and invalidateAll each set
 * bits in it. executeBindings takes and clears the mask under the object's lock, then re-reads and
 * re-observes only the affected LiveData and updates only the views guarded by the same bits.
 * Clicks pass through ClickCallback objects tagged with a source id, which onCallback turns into
 * FilterListener calls using the listener and view model current at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.StateFlow;

import com.sollevel.feature_radio_list.FilterListener;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.sollevel.tvradio_gr.R;

import java.util.List;

public class RadioListBinding extends FragmentRadioListBinding implements ClickCallback.Listener {
    /**
     * Maps the view ids of eight layout views to fixed slots 14 to 21 of the 22-slot array filled
     * by mapBindings. The constructor casts slots 0 to 13 to the remaining views.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.collapsingToolbarLayout, 14);
        viewIdToIndex.put(R.id.toolbar, 15);
        viewIdToIndex.put(R.id.header, 16);
        viewIdToIndex.put(R.id.bGroupViewTypes, 17);
        viewIdToIndex.put(R.id.barrier, 18);
        viewIdToIndex.put(R.id.searchbar, 19);
        viewIdToIndex.put(R.id.etSearchQuery, 20);
        viewIdToIndex.put(R.id.rvRadios, 21);
    }

    public final ChipGroup chipGroupViewTypes;
    public final MaterialTextView headerText;
    public final MaterialButton leftButton;
    public final ProgressBar progressBar;
    public final MaterialButton rightButton;
    public final ClickCallback refreshListener;
    public final ClickCallback retryListener;
    public final ClickCallback searchListener;
    public final ClickCallback typeListener;
    public final ClickCallback rightButtonListener;
    public final ClickCallback toggleLeftListener;
    public final ClickCallback itemClickListener;
    public final ClickCallback toggleRightListener;
    public final ClickCallback backListener;
    public final ClickCallback filterListener;
    /**
     * Bit layout: 1, 2, 4, 8, 16, 32 and 64 are the seven LiveData values (local field ids 0 to
     * 6), 128 is the listener, 256 the view model and 512 a full rebind. The field starts with
     * every bit set, but the constructor's invalidateAll replaces it with 512.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 22-slot array, placing the views listed in
     * viewIdToIndex at their fixed slots.
     */
    public RadioListBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 22, null, viewIdToIndex));
    }

    private RadioListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 7 given to the superclass is the count of local field ids. It matches ids 0 to 6
        // used with updateLiveDataRegistration and onFieldChange.
        super(component, root, 7, (Chip) bindings[6], (ImageButton) bindings[11], (Chip) bindings[2], (Chip) bindings[4], (Chip) bindings[3], (Chip) bindings[5], (MaterialButton) bindings[10], (MaterialButton) bindings[9], (EditText) bindings[20], (RecyclerView) bindings[21], (FrameLayout) bindings[19], (MaterialToolbar) bindings[15]);
        MaterialButtonToggleGroup bGroupViewTypes = (MaterialButtonToggleGroup) bindings[17];
        Barrier barrier = (Barrier) bindings[18];
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[14];
        ConstraintLayout header = (ConstraintLayout) bindings[16];
        this.chipGroupViewTypes = (ChipGroup) bindings[1];
        this.headerText = (MaterialTextView) bindings[12];
        this.leftButton = (MaterialButton) bindings[7];
        this.progressBar = (ProgressBar) bindings[13];
        this.rightButton = (MaterialButton) bindings[8];
        // Clears the tags of the bound views and of the root layout in slot 0. It then stores this
        // binding on the root under R.id.dataBinding so the binding can be found from the view.
        this.searchButton.setTag((Object) null);
        this.retryButton.setTag((Object) null);
        this.backButton.setTag((Object) null);
        this.typeButton.setTag((Object) null);
        this.refreshButton.setTag((Object) null);
        this.toggleRightButton.setTag((Object) null);
        this.filterButton.setTag((Object) null);
        this.subFilteringCaptionView.setTag((Object) null);
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        this.chipGroupViewTypes.setTag((Object) null);
        this.headerText.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.leftButton.setTag((Object) null);
        this.rightButton.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Each ClickCallback carries the source id that onCallback switches on. These objects are
        // created once and attached to views only on a full rebind.
        this.refreshListener = new ClickCallback(this, 2);
        this.retryListener = new ClickCallback(this, 10);
        this.searchListener = new ClickCallback(this, 5);
        this.typeListener = new ClickCallback(this, 3);
        this.rightButtonListener = new ClickCallback(this, 7);
        this.toggleLeftListener = new ClickCallback(this, 6);
        this.itemClickListener = new ClickCallback(this, 8);
        this.toggleRightListener = new ClickCallback(this, 4);
        this.backListener = new ClickCallback(this, 1);
        this.filterListener = new ClickCallback(this, 9);
        // Sets the mask to 512 and requests the first binding pass, which attaches click handlers
        // and reads every LiveData.
        invalidateAll();
    }

    /**
     * Every case returns without effect when listener is null. Cases 3, 4 and 8 also need a view
     * model and a non-null state holder from it. The listener and view model are read at click
     * time, so replacing either needs no reattaching of handlers.
     */
    @Override
    public final void onCallback(int sourceId, View callbackArg_0) {
        boolean adapterBindingInverse = false;
        boolean viewModelIsFragmentViewModelIsSubFilteringLiveIsSubFilteringLiveSafeUnboxViewModelNotNull = false;
        boolean viewModelGenresStateGenresStateViewModelNotNullFragmentViewModelNotNullFragmentViewModelNotNull = false;
        boolean adapterChecked = false;
        boolean checkedViewModel = false;
        boolean adapterChecked2 = false;
        switch (sourceId) {
            // Source id 1 comes from backListener and calls onAllClick.
            case 1:
                FilterListener viewModel = this.listener;
                if (viewModel == null) {
                    adapterBindingInverse = true;
                }
                if (!adapterBindingInverse) {
                    viewModel.onAllClick();
                    return;
                }
                return;
            // Source id 2 comes from refreshListener and calls onPopularClick.
            case 2:
                FilterListener viewModel2 = this.listener;
                if (viewModel2 != null) {
                    adapterBindingInverse = true;
                }
                if (adapterBindingInverse) {
                    viewModel2.onPopularClick();
                    return;
                }
                return;
            // Source id 3 comes from typeListener and passes the current genresState value, which
            // may itself be null, to onGenresClick.
            case 3:
                FilterListener viewModel3 = this.listener;
                RadioListViewModel fragmentViewModel = this.viewModel;
                boolean viewModelNotNull = viewModel3 != null;
                boolean fragmentViewModelNotNull = fragmentViewModel != null;
                if (viewModelNotNull & fragmentViewModelNotNull) {
                    StateFlow genresState = fragmentViewModel.getGenresState();
                    if (genresState == null) {
                        adapterChecked2 = true;
                    }
                    if (!adapterChecked2) {
                        viewModel3.onGenresClick((List) genresState.getValue());
                        return;
                    }
                    return;
                }
                return;
            // Source id 4 comes from toggleRightListener and passes the current regionsState value
            // to onRegionsClick.
            case 4:
                FilterListener viewModel4 = this.listener;
                RadioListViewModel fragmentViewModel2 = this.viewModel;
                boolean viewModelNotNull2 = viewModel4 != null;
                boolean fragmentViewModelNotNull2 = fragmentViewModel2 != null;
                if (viewModelNotNull2 & fragmentViewModelNotNull2) {
                    StateFlow regionsState = fragmentViewModel2.getRegionsState();
                    if (regionsState != null) {
                        viewModelIsFragmentViewModelIsSubFilteringLiveIsSubFilteringLiveSafeUnboxViewModelNotNull = true;
                    }
                    if (viewModelIsFragmentViewModelIsSubFilteringLiveIsSubFilteringLiveSafeUnboxViewModelNotNull) {
                        viewModel4.onRegionsClick((List) regionsState.getValue());
                        return;
                    }
                    return;
                }
                return;
            // Source id 5 comes from searchListener and calls onClearSearchClick.
            case 5:
                FilterListener viewModel5 = this.listener;
                if (viewModel5 != null) {
                    adapterBindingInverse = true;
                }
                if (adapterBindingInverse) {
                    viewModel5.onClearSearchClick();
                    return;
                }
                return;
            // Source id 6 comes from toggleLeftListener and calls onCompactGridClick.
            case 6:
                FilterListener viewModel6 = this.listener;
                if (viewModel6 == null) {
                    adapterChecked = true;
                }
                if (!adapterChecked) {
                    viewModel6.onCompactGridClick();
                    return;
                }
                return;
            // Source id 7 comes from rightButtonListener and calls onGridClick.
            case 7:
                FilterListener viewModel7 = this.listener;
                if (viewModel7 == null) {
                    checkedViewModel = true;
                }
                if (!checkedViewModel) {
                    viewModel7.onGridClick();
                    return;
                }
                return;
            // Source id 8 comes from itemClickListener, attached to subFilteringCaptionView. It
            // passes the current SearchQuery from getSearchFilterLive to onParentFilterClick.
            case 8:
                FilterListener viewModel8 = this.listener;
                RadioListViewModel fragmentViewModel3 = this.viewModel;
                boolean viewModelNotNull3 = viewModel8 != null;
                boolean fragmentViewModelNotNull3 = fragmentViewModel3 != null;
                if (viewModelNotNull3 & fragmentViewModelNotNull3) {
                    LiveData searchFilterLive = fragmentViewModel3.getSearchFilterLive();
                    if (searchFilterLive == null) {
                        viewModelGenresStateGenresStateViewModelNotNullFragmentViewModelNotNullFragmentViewModelNotNull = true;
                    }
                    if (!viewModelGenresStateGenresStateViewModelNotNullFragmentViewModelNotNullFragmentViewModelNotNull) {
                        viewModel8.onParentFilterClick((SearchQuery) searchFilterLive.getValue());
                        return;
                    }
                    return;
                }
                return;
            // Source id 9 comes from filterListener and calls onSortClick.
            case 9:
                FilterListener viewModel9 = this.listener;
                if (viewModel9 != null) {
                    adapterBindingInverse = true;
                }
                if (adapterBindingInverse) {
                    viewModel9.onSortClick();
                    return;
                }
                return;
            // Source id 10 comes from retryListener and calls onFavoritesClick.
            case 10:
                FilterListener viewModel10 = this.listener;
                if (viewModel10 != null) {
                    adapterBindingInverse = true;
                }
                if (adapterBindingInverse) {
                    viewModel10.onFavoritesClick();
                    return;
                }
                return;
            // Any other source id is ignored.
            default:
                return;
        }
    }

    /**
     * Each group mask is one LiveData bit plus 256 (view model) and 512 (full rebind). 769 = 512 +
     * 256 + 1 is the search filter, 770 sorting, 772 list state, 776 grid, 784 compact grid, 800
     * sub-filtering and 832 the caption. 895 is the union of all seven. Bit 128 from setListener
     * is in none of them.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        // Taking and zeroing the mask under the lock means a change that arrives during this pass
        // sets a fresh bit and causes another pass, rather than being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RadioListViewModel fragmentViewModel3 = this.viewModel;
        Sorting sorting;
        boolean isError;
        boolean isGrid;
        boolean isCompactGrid;
        SearchQuery searchFilter;
        String subFilteringCaption;
        boolean isLoading;
        boolean isSubFiltering;
        // Example: a sorting change alone leaves dirtyFlags2 = 2. Only the 770 block re-reads
        // getSortingLive, and among the view updates below only setSortIcon runs. The null or
        // false defaults of the other groups therefore never reach any view.
        if ((dirtyFlags2 & 895) != 0) {
            if ((dirtyFlags2 & 769) != 0) {
                LiveData searchFilterLive2;
                if (fragmentViewModel3 != null) {
                    searchFilterLive2 = fragmentViewModel3.getSearchFilterLive();
                } else {
                    searchFilterLive2 = null;
                }
                // Registers this binding as an observer of the LiveData under local field id 0. A
                // later change comes back through onFieldChange case 0 and sets bit 1.
                updateLiveDataRegistration(0, searchFilterLive2);
                if (searchFilterLive2 != null) {
                    searchFilter = (SearchQuery) searchFilterLive2.getValue();
                } else {
                    searchFilter = null;
                }
            } else {
                searchFilter = null;
            }
            if ((dirtyFlags2 & 770) != 0) {
                LiveData sortingLive2;
                if (fragmentViewModel3 != null) {
                    sortingLive2 = fragmentViewModel3.getSortingLive();
                } else {
                    sortingLive2 = null;
                }
                // Local field id 1, so a change sets bit 2.
                updateLiveDataRegistration(1, sortingLive2);
                if (sortingLive2 != null) {
                    sorting = (Sorting) sortingLive2.getValue();
                } else {
                    sorting = null;
                }
            } else {
                sorting = null;
            }
            if ((dirtyFlags2 & 772) != 0) {
                LiveData listViewTypeStateFlow;
                if (fragmentViewModel3 != null) {
                    listViewTypeStateFlow = fragmentViewModel3.getRadioListState();
                } else {
                    listViewTypeStateFlow = null;
                }
                // Local field id 2, so a change sets bit 4.
                updateLiveDataRegistration(2, listViewTypeStateFlow);
                RadioListState listViewTypeState;
                if (listViewTypeStateFlow != null) {
                    listViewTypeState = (RadioListState) listViewTypeStateFlow.getValue();
                } else {
                    listViewTypeState = null;
                }
                // The state is classified with instanceof. A state that is neither Error nor
                // Loading, or a null state, gives false for both flags.
                if (listViewTypeState != null) {
                    isError = listViewTypeState instanceof RadioListState.Error;
                    isLoading = listViewTypeState instanceof RadioListState.Loading;
                } else {
                    isLoading = false;
                    isError = false;
                }
            } else {
                isLoading = false;
                isError = false;
            }
            if ((dirtyFlags2 & 776) != 0) {
                LiveData isGridLive2;
                if (fragmentViewModel3 != null) {
                    isGridLive2 = fragmentViewModel3.isGridLive();
                } else {
                    isGridLive2 = null;
                }
                // Local field id 3, bit 8.
                updateLiveDataRegistration(3, isGridLive2);
                // safeUnbox turns a missing LiveData or a null value into false.
                isGrid = ViewDataBinding.safeUnbox(isGridLive2 != null ? (Boolean) isGridLive2.getValue() : null);
            } else {
                isGrid = false;
            }
            if ((dirtyFlags2 & 784) != 0) {
                LiveData isCompactGridLive2;
                if (fragmentViewModel3 != null) {
                    isCompactGridLive2 = fragmentViewModel3.isCompactGridLive();
                } else {
                    isCompactGridLive2 = null;
                }
                // Local field id 4, bit 16, unboxed the same way as isGrid.
                updateLiveDataRegistration(4, isCompactGridLive2);
                isCompactGrid = ViewDataBinding.safeUnbox(isCompactGridLive2 != null ? (Boolean) isCompactGridLive2.getValue() : null);
            } else {
                isCompactGrid = false;
            }
            if ((dirtyFlags2 & 800) != 0) {
                LiveData isSubFilteringLive2;
                if (fragmentViewModel3 != null) {
                    isSubFilteringLive2 = fragmentViewModel3.isSubFilteringLive();
                } else {
                    isSubFilteringLive2 = null;
                }
                // Local field id 5, bit 32.
                updateLiveDataRegistration(5, isSubFilteringLive2);
                isSubFiltering = ViewDataBinding.safeUnbox(isSubFilteringLive2 != null ? (Boolean) isSubFilteringLive2.getValue() : null);
            } else {
                isSubFiltering = false;
            }
            if ((dirtyFlags2 & 832) != 0) {
                LiveData subFilteringCaptionLive2;
                if (fragmentViewModel3 != null) {
                    subFilteringCaptionLive2 = fragmentViewModel3.getSubFilteringCaptionLive();
                } else {
                    subFilteringCaptionLive2 = null;
                }
                // Local field id 6, bit 64. The caption stays null when there is no view model or
                // no value.
                updateLiveDataRegistration(6, subFilteringCaptionLive2);
                if (subFilteringCaptionLive2 != null) {
                    subFilteringCaption = (String) subFilteringCaptionLive2.getValue();
                } else {
                    subFilteringCaption = null;
                }
            } else {
                subFilteringCaption = null;
            }
        } else {
            // No group bit is set here, so no view below is touched. These defaults only give the
            // locals a definite value.
            isLoading = false;
            subFilteringCaption = null;
            sorting = null;
            isCompactGrid = false;
            searchFilter = null;
            isGrid = false;
            isSubFiltering = false;
            isError = false;
        }
        // Click handlers are attached only on a full rebind (bit 512, set by invalidateAll). The
        // callbacks are fixed objects that look up the listener at click time.
        if ((dirtyFlags2 & 512) != 0) {
            this.searchButton.setOnClickListener(this.searchListener);
            this.retryButton.setOnClickListener(this.retryListener);
            this.backButton.setOnClickListener(this.backListener);
            this.typeButton.setOnClickListener(this.typeListener);
            this.refreshButton.setOnClickListener(this.refreshListener);
            this.toggleRightButton.setOnClickListener(this.toggleRightListener);
            this.filterButton.setOnClickListener(this.filterListener);
            this.subFilteringCaptionView.setOnClickListener(this.itemClickListener);
            this.leftButton.setOnClickListener(this.toggleLeftListener);
            this.rightButton.setOnClickListener(this.rightButtonListener);
        }
        if ((dirtyFlags2 & 770) != 0) {
            // The sort icon follows the sorting value, which is null when no view model is set.
            RadioListViews.setSortIcon(this.filterButton, sorting);
        }
        if ((dirtyFlags2 & 800) != 0) {
            // Visibility follows bit 32 and the caption text follows bit 64, so each is updated on
            // its own.
            RadioListViews.setVisibleOrGone(this.subFilteringCaptionView, isSubFiltering);
        }
        if ((dirtyFlags2 & 832) != 0) {
            TextBindingUtils.setText(this.subFilteringCaptionView, subFilteringCaption);
        }
        if ((dirtyFlags2 & 769) != 0) {
            // Marks the chip matching the current SearchQuery, passing null when there is no view
            // model.
            RadioListViews.selectChipForFilter(this.chipGroupViewTypes, searchFilter);
        }
        if ((dirtyFlags2 & 772) != 0) {
            // Both views follow bit 4: headerText receives isError and progressBar receives
            // isLoading.
            RadioListViews.setVisibleOrGone(this.headerText, isError);
            RadioListViews.setVisibleOrGone(this.progressBar, isLoading);
        }
        if ((dirtyFlags2 & 784) != 0) {
            // The checked state of leftButton mirrors isCompactGridLive, and the checked state of
            // rightButton mirrors isGridLive.
            this.leftButton.setChecked(isCompactGrid);
        }
        if ((dirtyFlags2 & 776) != 0) {
            this.rightButton.setChecked(isGrid);
        }
    }

    /**
     * True while any bit is still set, including the listener-only bit 128.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns 512 instead of OR-ing it into the mask. Because 512 is in every group mask, the next
     * pass re-reads all seven LiveData values and reattaches the click handlers.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    /**
     * Variable id 2 sets the listener and id 18 the view model. Any other id returns false. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setListener((FilterListener) variable);
        } else if (18 != variableId) {
            variableSet = false;
        } else {
            setViewModel((RadioListViewModel) variable);
        }
        return variableSet;
    }

    /**
     * Local field ids 0 to 6 match those passed to updateLiveDataRegistration. Returning true
     * tells the base class that a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragmentViewModelSearchFilterLive((LiveData) object, fieldId);
            case 1:
                return onChangeFragmentViewModelSortingLive((LiveData) object, fieldId);
            case 2:
                return onChangeFragmentViewModelListViewTypeState((LiveData) object, fieldId);
            case 3:
                return onChangeFragmentViewModelIsGridLive((LiveData) object, fieldId);
            case 4:
                return onChangeFragmentViewModelIsCompactGridLive((LiveData) object, fieldId);
            case 5:
                return onChangeFragmentViewModelIsSubFilteringLive((LiveData) object, fieldId);
            case 6:
                return onChangeFragmentViewModelSubFilteringCaptionLive((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts as a change; any other fieldId leaves the mask untouched and returns
     * false. The six handlers below follow the same pattern, each with its own bit from 2 up to
     * 64.
     */
    private boolean onChangeFragmentViewModelSearchFilterLive(LiveData<SearchQuery> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFragmentViewModelSortingLive(LiveData<Sorting> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFragmentViewModelListViewTypeState(LiveData oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeFragmentViewModelIsGridLive(LiveData<Boolean> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeFragmentViewModelIsCompactGridLive(LiveData<Boolean> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeFragmentViewModelIsSubFilteringLive(LiveData<Boolean> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeFragmentViewModelSubFilteringCaptionLive(LiveData<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Sets bit 128, which no group in executeBindings tests, so the resulting pass changes no
     * views. The new listener takes effect on the next click. notifyPropertyChanged uses the same
     * id 2 as setVariable.
     */
    @Override
    public final void setListener(FilterListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Bit 256 is in all seven group masks, so the next pass re-reads and re-registers every
     * LiveData of the new view model. With null, every view receives null or false.
     */
    @Override
    public final void setViewModel(RadioListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
