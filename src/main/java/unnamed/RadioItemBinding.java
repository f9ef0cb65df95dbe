package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.sollevel.tvradio_gr.R;

/**
 * Chip clicks go to the view model, the selected network picks a chip, and the job state drives
 * the progress bar.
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

    public RadioItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 7, null, RadioItemBinding.VIEW_IDS));
    }

    private RadioItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, (Chip) views[3], (Chip) views[2], (Chip) views[4], null, null, null);
        // Starts with every bit set; k() below narrows it to the full-rebind bit and requests a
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
        // Click ids 1 to 3 map to the first, second and third chip in onClick.
        listener3 = new ClickCallback(this, 3);
        listener2 = new ClickCallback(this, 2);
        listener1 = new ClickCallback(this, 1);
        k();
    }

    @Override 
    public final void d() {
        String str;
        long dirty;
        // Flags are read and cleared under the lock, so a change that arrives during the bind
        // marks the next pass dirty.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        RadioState state = radioState;
        boolean showProgress = false;
        str = null;
        // 27 is 16|8|2|1: a full rebind, a new radioState, the job flow or the network value each
        // require reading state.
        if ((dirty & 27) != 0) {
            // 25 is 16|8|1. The network LiveData is observed again and its current value is read.
            if ((dirty & 25) != 0) {
                LiveData liveData;
                if (state != null) {
                    liveData = state.selectedNetwork;
                } else {
                    liveData = null;
                }
                // Registers local field 0, so its changes come back through o().
                v(0, liveData);
                str = liveData != null ? (String) liveData.d() : null;
            }
            // 26 is 16|8|2. Progress shows until the job is Finished, and also while state or its
            // flow is null.
            if ((dirty & 26) != 0) {
                i43 jobFlow = state != null ? state.jobState : null;
                uc4.a(this, 1, jobFlow);
                JobState jobState = jobFlow != null ? (JobState) jobFlow.getValue() : null;
                showProgress = !(jobState != null ? jobState instanceof JobState.Finished : false);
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
    public final boolean o(int localFieldId, Object obj, int changeId) {
        if (localFieldId == 0) {
            return onChangeViewModelRadioState((LiveData) obj, changeId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeRadioStateJobState((jp3) obj, changeId);
    }

    @Override 
    public final void onClick(int i, View view) {
        // Chip n selects index n - 1 on the view model; without a view model, nothing happens.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    RadioViewModel model = viewModel;
                    if (model != null) {
                        model.onChipSelected(2);
                    }
                }
                return;
            }
            RadioViewModel model = viewModel;
            if (model != null) {
                model.onChipSelected(1);
                return;
            }
            return;
        }
        RadioViewModel model = viewModel;
        if (model != null) {
            model.onChipSelected(0);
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

    private boolean onChangeRadioStateJobState(jp3 flow, int changeId) {
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override 
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override 
    public final void k() {
        synchronized (this) {
            // Replaces all pending flags with the full-rebind bit.
            dirtyFlags = 16L;
        }
        q();
    }

    @Override 
    public final boolean u(int variableId, Object obj) {
        // Variable ids 2 and 18 are viewModel and radioState; other ids return false.
        if (2 == variableId) {
            setViewModel((RadioViewModel) obj);
        } else {
            if (18 != variableId) {
                return false;
            }
            setRadioState((RadioState) obj);
        }
        return true;
    }

    @Override
    public final void setViewModel(RadioViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            // Bit 4 is in no mask in d(). Clicks read viewModel when they happen.
            dirtyFlags |= 4L;
        }
        c(2);
        q();
    }

    @Override
    public final void setRadioState(RadioState state) {
        this.radioState = state;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        c(18);
        q();
    }
}
