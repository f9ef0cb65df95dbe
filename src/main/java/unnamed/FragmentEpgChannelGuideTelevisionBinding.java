/*
 * Binds a television channel guide's header to a GuideViewModel: the channel name to the title, a
 * Boolean to the action view's visibility, the icon address to the logo, and a missing EPG to the
 * status view. The tabs and pager go to the base class. Setters and observed LiveData set dirty
 * bits and request a rebind; executeBindings reads and clears them and redoes only the parts each
 * bit touches. A click on the action view calls the click handler with the guide's current
 * channel, read at that moment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.sollevel.tvradio_gr.R;

/**
 * Data binding for a channel row: logo, title, action and status views, plus tabs and a pager.
 * Dirty bits: 1 channel, 2 actionVisible, 4 icon, 8 status, 16 clickHandler, 32 stateModel, 64
 * full rebind.
 */
public final class FragmentEpgChannelGuideTelevisionBinding extends ViewBindingBase implements ClickCallback.Listener {
    public long dirtyFlags;
    public final ClickCallback eventListener;
    public final ShapeableImageView logoImage;
    public final MaterialTextView titleView;
    public final MaterialTextView actionView;
    public final MaterialTextView statusView;

    /**
     * Views that have ids but no binding expressions; they fill slots 5 and 6 of the mapped view
     * array.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tabs, 5);
        viewsWithIds.put(R.id.viewPager, 6);
    }

    @Override
    public final void onCallback(int i, View view) {
        GuideViewModel stateModel;
        ClickHandlerModel clickHandlerModel = this.clickHandler;
        boolean z = clickHandlerModel != null;
        // Both the click handler and the state model must be set; the check also loads the state
        // model into the local variable.
        if (!z || (stateModel = this.stateModel) == null) {
            return;
        }
        LiveData<TvChannel2> liveData = stateModel.getChannel();
        boolean z2 = liveData != null;
        if (z) {
            if (z2) {
                // The channel's current value is passed as it is, which is null when none has been
                // set yet.
                clickHandlerModel.onChannelSelected(liveData.getValue());
            }
        }
    }

    public FragmentEpgChannelGuideTelevisionBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: 0 to 4 are the bound views, 5 and 6 the tabs and pager.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));
    }

    private FragmentEpgChannelGuideTelevisionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Four LiveData slots, the ones onFieldChange routes; slots 5 and 6 of the array go to the
        // base class as the tabs and the pager.
        super(dataBindingComponent, view, 4, null, (TabLayout) objArr[5], null, (ViewPager2) objArr[6]);
        // Every bit is set during construction; invalidateAll below narrows this to the
        // full-rebind bit.
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        // Each bound view has its binding tag cleared once it is taken from the array.
        this.logoImage = (ShapeableImageView) objArr[1];
        this.logoImage.setTag(null);
        this.titleView = (MaterialTextView) objArr[2];
        this.titleView.setTag(null);
        this.actionView = (MaterialTextView) objArr[3];
        this.actionView.setTag(null);
        this.statusView = (MaterialTextView) objArr[4];
        this.statusView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // onCallback does not check the id 1, since only the action view uses this callback.
        this.eventListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Routes a change by slot: 0 channel, 1 action visibility, 2 icon, 3 status. Each handler
        // sets the matching bit 1, 2, 4 or 8 under the lock; for example, a status change sets 8,
        // and the next pass redoes only the status view.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return onChangeStatus((LiveData) obj, i2);
                }
                return onChangeIcon((LiveData) obj, i2);
            }
            return onChangeActionVisible((LiveData) obj, i2);
        }
        return onChangeChannel((LiveData) obj, i2);
    }

    private boolean onChangeChannel(LiveData liveData, int i) {
        // Only change id 0, a whole-value change, marks the row dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeActionVisible(LiveData liveData, int i) {
        // As for the channel, only a whole-value change counts.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIcon(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeStatus(LiveData flow, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        String str;
        boolean z;
        String channelIcon;
        boolean z2;
        long j;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives during this pass
            // is kept for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GuideViewModel stateModel = this.stateModel;
        // Mask 111 covers bits 1, 2, 4, 8, 32 and 64; 16 is left out because the click handler is
        // read only at click time.
        if ((j & 111) != 0) {
            // 97 = 64 + 32 + 1: a rebind, a new state model or a channel change.
            if ((j & 97) != 0) {
                // Registering again on each pass moves the observer to the new model's LiveData,
                // or removes it when the model is null.
                LiveData<TvChannel2> liveData = stateModel != null ? stateModel.getChannel() : null;
                updateLiveDataRegistration(0, liveData);
                TvChannel2 d = liveData != null ? liveData.getValue() : null;
                // A channel that is not yet loaded leaves the title null.
                str = d != null ? d.name : null;
            } else {
                str = null;
            }
            if ((j & 98) != 0) {
                LiveData<Boolean> liveData2 = stateModel != null ? stateModel.getActionVisible() : null;
                updateLiveDataRegistration(1, liveData2);
                // safeUnbox turns a missing value into false, so the action view stays hidden
                // until true arrives.
                z = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
            } else {
                z = false;
            }
            if ((j & 100) != 0) {
                // The logo's address is fixed for the guide's channel.
                channelIcon = stateModel != null ? stateModel.getIcon() : null;
            } else {
                channelIcon = null;
            }
            if ((j & 104) != 0) {
                LiveData<EpgShow> statusFlow = stateModel != null ? stateModel.getEpgChannel() : null;
                updateLiveDataRegistration(3, statusFlow);
                // The status view shows while the guide's channel has no EPG; no state model hides it.
                z2 = statusFlow != null && statusFlow.getValue() == null;
            } else {
                z2 = false;
            }
        } else {
            z2 = false;
            str = null;
            z = false;
            channelIcon = null;
        }
        if ((j & 100) != 0) {
            // Runs on a full rebind, a new state model, or bit 4.
            ImageBindings.setImage(this.logoImage, channelIcon);
        }
        if ((j & 97) != 0) {
            // For example, setting a new state model sets 32; 32 & 97 is nonzero, so the channel
            // is read again and the title redrawn.
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        if ((j & 98) != 0) {
            AppUtils.setVisibleOrGone(this.actionView, z);
        }
        // The click listener is attached only on a full rebind.
        if ((j & 64) != 0) {
            this.actionView.setOnClickListener(this.eventListener);
        }
        if ((j & 104) != 0) {
            // A status change alone, bit 8, reaches only this step and the branch that computes
            // it.
            AppUtils.setVisibleOrGone(this.statusView, z2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including 16, which is cleared only on the next pass.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask of executeBindings, so all views and the click listener are
            // redone.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable ids: 2 is the click handler and 18 the state model.
        if (2 != i) {
            if (18 != i) {
                return false;
            }
            // Ids 2 and 18 match the ids each setter passes to notifyPropertyChanged.
            setStateModel((GuideViewModel) obj);
            return true;
        }
        setClickHandler((ClickHandlerModel) obj);
        return true;
    }

    @Override
    public final void setClickHandler(ClickHandlerModel clickHandlerModel) {
        this.clickHandler = clickHandlerModel;
        synchronized (this) {
            // Bit 16 only requests a pass; the new handler is used at the next click.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setStateModel(GuideViewModel stateModel) {
        this.stateModel = stateModel;
        synchronized (this) {
            // Bit 32 reruns every part that reads the model and re-registers its LiveData.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
