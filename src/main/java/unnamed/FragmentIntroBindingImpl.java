/*
 * Implements the intro screen binding. Setters and LiveData changes set dirty bits and request a
 * rebind, and executeBindings takes the bits under the lock and updates only what they require.
 * The Skip button's visibility tracks the view model's isNotFourState LiveData, observed through
 * registration slot 0. Clicks on Skip and Next reach onCallback through two ClickCallback objects
 * whose source ids pick onSkip or onNext.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.sollevel.tvradio_gr.BR;
import com.sollevel.tvradio_gr.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Dirty bits: 1 isNotFourState changed, 2 introCallback set, 4 viewModel set, 8 full rebind.
 * Skip shows while the last page is not reached; Skip and Next go to the intro callback.
 */
public final class FragmentIntroBindingImpl extends FragmentIntroBinding implements ClickCallback.Listener {
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.viewPager, 3);
        VIEWS_WITH_IDS.put(R.id.indicator, 4);
    }

    private final ClickCallback skipCallback;
    private final ClickCallback nextCallback;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 8.
     */
    private long dirtyFlags = -1;

    public FragmentIntroBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, null, VIEWS_WITH_IDS));
    }

    private FragmentIntroBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Passes 1 as the local field count because only one LiveData, the source of Skip's
        // visibility, is observed.
        super(component, view, 1, (Button) bindings[2], (Button) bindings[1], (DotsIndicator) bindings[4], (ViewPager2) bindings[3]);
        ((View) bindings[0]).setTag(null);
        bSkip.setTag(null);
        bNext.setTag(null);
        view.setTag(R.id.dataBinding, this);
        skipCallback = new ClickCallback(this, 1);
        nextCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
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
        if (BR.introCallback == variableId) {
            setIntroCallback((IntroCallback) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((IntroViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setIntroCallback(IntroCallback introCallback) {
        mIntroCallback = introCallback;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.introCallback);
        requestRebind();
    }

    @Override
    public void setViewModel(IntroViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and only a whole-object change (BR._all) marks it dirty. Any other
        // field id returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        IntroViewModel viewModel = mViewModel;
        // 13 is 8 | 4 | 1: a full rebind, a new view model or a LiveData change re-reads the
        // state. A callback change (2) alone does not.
        if ((flags & 13) != 0) {
            LiveData<Boolean> notLastPage = viewModel != null ? viewModel.isNotFourState() : null;
            updateLiveDataRegistration(0, notLastPage);
            // Example: a false value on the last page gives INVISIBLE, which, unlike GONE, keeps
            // Skip's space in the layout.
            Boolean value = notLastPage != null ? notLastPage.getValue() : null;
            // Until the state is read, Skip stays visible.
            bSkip.setVisibility(value == null || value ? View.VISIBLE : View.INVISIBLE);
        }
        if ((flags & 8) != 0) {
            bSkip.setOnClickListener(skipCallback);
            bNext.setOnClickListener(nextCallback);
        }
    }

    /**
     * Reads the callback at click time, so clicks made before setIntroCallback are dropped. Any
     * source id other than 1 is handled as Next.
     */
    @Override
    public void onCallback(int sourceId, View view) {
        IntroCallback callback = mIntroCallback;
        if (callback == null) {
            return;
        }
        if (sourceId == 1) {
            callback.onSkip();
        } else {
            callback.onNext();
        }
    }
}
