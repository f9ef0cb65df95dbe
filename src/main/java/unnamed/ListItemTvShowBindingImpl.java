/*
 * Binds one TV show into its row and sends row clicks to the callback. Each setter stores its
 * variable, sets its dirty bit under the lock and requests a rebind. executeBindings then takes
 * the bits and updates only what they cover. The constructor maps the layout's views into a
 * ten-slot array, clears their tags and calls invalidateAll, so the first pass binds every view
 * and attaches the click listener. Clicks come back through onCallback, which reads the fields as
 * they are at that moment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sollevel.tvradio_gr.R;

/**
 * Shows one EPG entry. Dirty bit 1 is the listener, bit 2 is the show, and bit 4 is a full rebind.
 */
public final class ListItemTvShowBindingImpl extends ListItemTvShowBinding implements ClickCallback.Listener {
    /**
     * Gives each view that has no binding expression its slot in the array that mapBindings fills.
     */
    public static final SparseIntArray viewIdIndexes;
    public final ClickCallback clickListener;
    /**
     * Pending-change bits. Every read and write of them happens inside synchronized(this).
     */
    public long dirtyFlags;
    public final MaterialTextView titleText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        // Views without expressions take slots 7 to 9. Slots 0 to 6 hold the tagged views, giving
        // 10 in all.
        sparseIntArray.put(R.id.guideline, 7);
        sparseIntArray.put(R.id.tvLive, 8);
        sparseIntArray.put(R.id.barrier, 9);
    }

    public ListItemTvShowBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdIndexes));
    }

    private ListItemTvShowBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot numbers must match the order of the tagged views in the layout. A wrong index
        // hands a view of another type to a cast and throws ClassCastException.
        super(dataBindingComponent, view, (View) bindings[2], (Group) bindings[5], (ConstraintLayout) bindings[0], (LinearProgressIndicator) bindings[4], (MaterialTextView) bindings[1], (MaterialTextView) bindings[3]);
        // Every bit set at first. invalidateAll below then narrows this to the full-rebind bit.
        this.dirtyFlags = -1L;
        Barrier barrier = (Barrier) bindings[9];
        Guideline guideline = (Guideline) bindings[7];
        MaterialTextView liveText = (MaterialTextView) bindings[8];
        // Clears the layout's binding tags so these views are not mapped again.
        this.shadeView.setTag(null);
        this.liveGroup.setTag(null);
        this.itemLayout.setTag(null);
        MaterialTextView title = (MaterialTextView) bindings[6];
        this.titleText = title;
        title.setTag(null);
        this.progress.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Must be built before invalidateAll, because the pass that call requests attaches it to
        // itemLayout.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onCallback(int i, View view) {
        // The source id is not checked. The only ClickCallback here is made with id 1 and is set
        // only on itemLayout.
        TvShowCallback showClickListener = this.listener;
        TvShow boundShow = this.show;
        boolean hasListener = showClickListener != null;
        boolean hasShow = boundShow != null;
        // A click does nothing unless both a listener and a show are bound.
        if (hasListener && hasShow) {
            showClickListener.onTvShowSelected(boundShow.id, boundShow);
        }
    }

    @Override
    public final void executeBindings() {
        boolean live;
        long flags;
        String subtitle;
        String title;
        String label;
        TvShow progressShow;
        // The flags are taken and cleared under the lock, so a setter running during this pass
        // schedules another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TvShow boundShow = this.show;
        // Mask 6 covers a show change or a full rebind. A listener change alone updates no view,
        // because the listener is read at click time.
        if ((flags & 6) != 0) {
            if (boundShow != null) {
                title = boundShow.title;
                // Computed once per bind pass. The same value drives the shade, the live group and
                // the item layout together.
                live = boundShow.isAiringNow();
                subtitle = boundShow.subtitle;
                label = boundShow.label;
                progressShow = boundShow;
            } else {
                // With no show, the texts are cleared and the item is shown as not live.
                subtitle = null;
                title = null;
                label = null;
                progressShow = null;
                live = false;
            }
        } else {
            live = false;
            subtitle = null;
            title = null;
            label = null;
            progressShow = null;
        }
        // Example: setTvShow alone leaves flags at 2. Since 2 & 6 is 2, every view is refreshed,
        // and since 2 & 4 is 0, the click listener stays as it was. setCallback alone leaves flags
        // at 1, and 1 & 6 is 0, so that pass changes nothing.
        if ((flags & 6) != 0) {
            ChannelBindings.setViewEnabledAlpha(this.shadeView, live);
            ChannelBindings.setVisibleOrGone(this.liveGroup, live);
            ChannelBindings.bindLiveState(this.itemLayout, live);
            TextBindingUtils.setText(this.titleText, title);
            ChannelBindings.bindProgress(this.progress, progressShow);
            TextBindingUtils.setText(this.subtitleText, subtitle);
            TextBindingUtils.setText(this.labelText, label);
        }
        // The click listener is attached only on a full rebind, since it reads the current fields
        // when clicked.
        if ((flags & 4) != 0) {
            this.itemLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // After setCallback alone this returns true, even though the next pass updates no
            // view.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits instead of adding to them. Pending bits 1 and 2 are dropped, and
            // nothing is lost: bit 4 passes the same view mask, and the listener needs no view
            // update.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always false, because the constructor registered no observable fields (the 0 passed to
        // ViewDataBinding).
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 2 sets the listener and 13 sets the show. Any other id returns false.
        if (2 == i) {
            // An object of the wrong type for either id throws ClassCastException here.
            setCallback((TvShowCallback) obj);
        } else {
            if (13 != i) {
                return false;
            }
            setTvShow((TvShow) obj);
        }
        return true;
    }

    @Override
    public final void setCallback(TvShowCallback showClickListener) {
        // The field is written outside the lock; only the dirty bit is guarded. Null is accepted
        // and makes clicks do nothing.
        this.listener = showClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses id 2, the same id that setVariable maps to the listener.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setTvShow(TvShow epgShow) {
        this.show = epgShow;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
