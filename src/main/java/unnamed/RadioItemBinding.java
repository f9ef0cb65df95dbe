package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.sollevel.tvradio_gr.R;

/**
 * Chip clicks go to the category listener, the selected category picks a chip, and the
 * categories' arrival hides the progress bar.
 */
public final class RadioItemBinding extends BaseRadioBinding implements ClickCallback.Listener {

    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // rvEpg fills slot 6 of the 7-view array; the constructor reads only slots 0 to 5.
        sparseIntArray.put(R.id.rvEpg, 6);
    }

    public final ClickCallback listener3;
    public final ClickCallback listener2;
    public final ClickCallback listener1;
    // bit 0/1: observed live data / flow, bit 2/3: variables, bit 4: full rebind
    public long dirtyFlags;
    public final ChipGroup genreChips;
    public final ProgressBar loadingIndicator;
    public final Chip chipFirst;
    public final Chip chipSecond;
    public final Chip chipThird;

    public RadioItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, RadioItemBinding.VIEW_IDS));
    }

    private RadioItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 2, null, null, (ChipGroup) views[1]);
        chipSecond = (Chip) views[3];
        chipFirst = (Chip) views[2];
        chipThird = (Chip) views[4];
        // Starts with every bit set; invalidateAll() below narrows it to the full-rebind bit and requests a
        // bind.
        dirtyFlags = -1L;
        chipSecond.setTag(null);
        chipFirst.setTag(null);
        chipThird.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        genreChips = (ChipGroup) views[1];
        genreChips.setTag(null);
        loadingIndicator = (ProgressBar) views[5];
        loadingIndicator.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Click ids 1 to 3 map to the first, second and third chip in onCallback.
        listener3 = new ClickCallback(this, 3);
        listener2 = new ClickCallback(this, 2);
        listener1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override 
    public final void executeBindings() {
        String str;
        long dirty;
        // Flags are read and cleared under the lock, so a change that arrives during the bind
        // marks the next pass dirty.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        EpgViewModel state = getViewModel();
        boolean showProgress = false;
        str = null;
        // 27 is 16|8|2|1: a full rebind, a new viewModel, the categories or the selected category each
        // require reading state.
        if ((dirty & 27) != 0) {
            // 25 is 16|8|1. The selected category is observed again and its current value is read.
            if ((dirty & 25) != 0) {
                LiveData liveData;
                if (state != null) {
                    liveData = state.getSelectedCategory();
                } else {
                    liveData = null;
                }
                // Registers local field 0, so its changes come back through onFieldChange().
                updateLiveDataRegistration(0, liveData);
                str = liveData != null ? (String) liveData.getValue() : null;
            }
            // 26 is 16|8|2. Progress shows until the categories arrive, and also while the view
            // model is null.
            if ((dirty & 26) != 0) {
                LiveData jobFlow = state != null ? state.getCategories() : null;
                updateLiveDataRegistration(1, jobFlow);
                // The categories' arrival ends the loading.
                showProgress = !(jobFlow != null && jobFlow.getValue() != null);
            }
        }
        // Click listeners are attached only on a full rebind.
        if ((dirty & 16) != 0) {
            chipSecond.setOnClickListener(this.listener2);
            chipFirst.setOnClickListener(this.listener1);
            chipThird.setOnClickListener(this.listener3);
        }
        if ((dirty & 25) != 0) {
            AppUtils.selectNetworkChip(genreChips, str);
        }
        if ((dirty & 26) != 0) {
            AppUtils.setVisibleOrGone(loadingIndicator, showProgress);
        }
    }

    @Override 
    public final boolean onFieldChange(int localFieldId, Object obj, int changeId) {
        if (localFieldId == 0) {
            return onChangeViewModelRadioState((LiveData) obj, changeId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeRadioStateJobState((LiveData) obj, changeId);
    }

    @Override 
    public final void onCallback(int i, View view) {
        // Chip n selects its category on the listener; without a listener, nothing happens.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    CategorySelectListener model = getCategoryListener();
                    if (model != null) {
                        model.onCategorySelected(chipThird.getText().toString());
                    }
                }
                return;
            }
            CategorySelectListener model = getCategoryListener();
            if (model != null) {
                model.onCategorySelected(chipSecond.getText().toString());
                return;
            }
            return;
        }
        CategorySelectListener model = getCategoryListener();
        if (model != null) {
            model.onCategorySelected(chipFirst.getText().toString());
        }
    }

    private boolean onChangeViewModelRadioState(LiveData<String> liveData, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeRadioStateJobState(LiveData flow, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override 
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override 
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending flags with the full-rebind bit.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override 
    public final boolean setVariable(int variableId, Object obj) {
        // Variable ids 2 and 18 are categoryListener and viewModel; other ids return false.
        if (2 == variableId) {
            setCategoryListener((CategorySelectListener) obj);
        } else {
            if (18 != variableId) {
                return false;
            }
            setViewModel((EpgViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setCategoryListener(CategorySelectListener model) {
        super.setCategoryListener(model);
        synchronized (this) {
            // Bit 4 is in no mask in executeBindings(). Clicks read the listener when they happen.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setViewModel(EpgViewModel state) {
        super.setViewModel(state);
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
