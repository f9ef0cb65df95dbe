/*
 * Keeps the television show-details card in step with its view model. Setters and LiveData changes
 * OR bits into dirtyFlags and request a rebind, and executeBindings later takes those bits under
 * the lock and recomputes only the values whose masks they touch. Six LiveData sources are
 * observed through registration ids 0 to 5, and onFieldChange maps a change on id n back to bit 1
 * << n, so both methods must keep the same numbering. Clicks arrive through five ClickCallback
 * objects attached on the first full pass and reach onCallback, which reads the listener and view
 * model at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sollevel.tvradio_gr.R;

/**
 * Binds the stream card layout to an EpgShowDetailsViewModel and a ShowDetailsListener. Dirty bits:
 * 0x1 show, 0x2 groupActionVisible, 0x4 channel, 0x8 channelActionsVisible, 0x10 group, 0x20
 * addActionVisible, 0x40 listener, 0x80 viewModel, 0x100 full rebind. Bits 0x200 to 0x1000 are set
 * only inside executeBindings to pick derived branches.
 */
public final class FragmentEpgShowDetailsTelevisionBinding extends EpgShowDetailsBindingBase implements ClickCallback.Listener {
    /**
     * Views reached only by id, with no binding expressions, mapped to their slot in the bindings
     * array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Each callback is built in the constructor with this binding as its listener and a source id
     * that onCallback switches on to pick the action.
     */
    public final ClickCallback removeClickListener;

    public final ClickCallback groupClickListener;

    public final ClickCallback channelNameClickListener;

    public final ClickCallback groupImageClickListener;

    public final ClickCallback addClickListener;
    /**
     * Pending-change bits as listed in the class comment. Apart from the constructor's first
     * assignment, it is read and written only inside synchronized (this) blocks.
     */
    public long dirtyFlags;

    static {
        final SparseIntArray sparseArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseArray;
        sparseArray.put(R.id.barrier, 12);
        sparseArray.put(R.id.divider, 13);
        sparseArray.put(R.id.groupProgress, 14);
    }

    /**
     * Collects the inflated layout's views into a 15-slot array and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public FragmentEpgShowDetailsTelevisionBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Slots 12 to 14 are filled through VIEWS_WITH_IDS; the other slots are the tagged views
        // cast below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, FragmentEpgShowDetailsTelevisionBinding.VIEWS_WITH_IDS));
    }

    private FragmentEpgShowDetailsTelevisionBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Each slot index must match the index mapBindings gave that view. A wrong index either
        // throws ClassCastException during construction or binds a field to the wrong view.
        super(dataBindingComponent, view, (View)bindings[11], (ImageView)bindings[4], (Barrier)bindings[12], (Group)bindings[14], (View)bindings[3], (View)bindings[13], (ShapeableImageView)bindings[1], (LinearProgressIndicator)bindings[7], (MaterialTextView)bindings[2], (MaterialTextView)bindings[5], (MaterialTextView)bindings[10], (MaterialTextView)bindings[6], (TextView)bindings[9], (TextView)bindings[8]);
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views, so getTag on them returns
        // null.
        this.groupButton.setTag(null);
        this.removeButton.setTag(null);
        this.addButton.setTag(null);
        this.groupImage.setTag(null);
        ((NestedScrollView)bindings[0]).setTag(null);
        this.showImage.setTag(null);
        this.channelNameText.setTag(null);
        this.showTitleText.setTag(null);
        this.showDescriptionText.setTag(null);
        this.showDetailText.setTag(null);
        this.showSummaryText.setTag(null);
        this.showSubtitleText.setTag(null);
        // Lets the root view be mapped back to this binding.
        view.setTag(R.id.dataBinding, this);
        // The source ids 1 to 5 given here are the values onCallbackClick switches on.
        this.removeClickListener = new ClickCallback(this, 4);
        this.groupClickListener = new ClickCallback(this, 5);
        this.channelNameClickListener = new ClickCallback(this, 2);
        this.groupImageClickListener = new ClickCallback(this, 1);
        this.addClickListener = new ClickCallback(this, 3);
        // Replaces the all-ones value with the full-rebind bit and schedules the first binding
        // pass.
        this.invalidateAll();
    }

    /**
     * Dispatches a click by the source id fixed in the constructor: 5 group button, 4 remove
     * button, 3 add button, 2 channel name, 1 group image. A click made before both setListener
     * and setViewModel have supplied non-null values does nothing. A getter that returns a null
     * LiveData also drops the click, while a LiveData that has not emitted yet passes null on to
     * the listener.
     */
    @Override
    public final void onCallback(final int sourceId, final View view) {
        switch (sourceId) {
            case 5: {
                final ShowDetailsListener listener = this.listener;
                final EpgShowDetailsViewModel viewModel = this.viewModel;
                if (listener != null && viewModel != null) {
                    final LiveData group = viewModel.getGroup();
                    if (group != null) {
                        listener.onChannelGuide((ChannelGroup)group.getValue());
                    }
                }
                return;
            }
            case 4: {
                final ShowDetailsListener listener = this.listener;
                final EpgShowDetailsViewModel viewModel = this.viewModel;
                if (listener != null && viewModel != null) {
                    final LiveData channel = viewModel.getChannel();
                    if (channel != null) {
                        listener.onWatch((TvChannel2)channel.getValue());
                    }
                }
                return;
            }
            case 3: {
                final ShowDetailsListener listener = this.listener;
                final EpgShowDetailsViewModel viewModel = this.viewModel;
                if (listener != null && viewModel != null) {
                    final LiveData channel = viewModel.getChannel();
                    if (channel != null) {
                        listener.onToggleFavorite((TvChannel2)channel.getValue());
                    }
                }
                return;
            }
            // The channel name (case 2) and the group image (case 1) forward the same four values.
            case 2: {
                final ShowDetailsListener listener = this.listener;
                final EpgShowDetailsViewModel viewModel = this.viewModel;
                if (listener != null && viewModel != null) {
                    final LiveData channel = viewModel.getChannel();
                    if (channel != null) {
                        // Values are read from the LiveData at click time, not from the last
                        // binding pass, so they can differ from what the views show while a pass
                        // is still pending.
                        final TvChannel2 channelValue = (TvChannel2)channel.getValue();
                        final LiveData group = viewModel.getGroup();
                        if (group != null) {
                            final ChannelGroup groupValue = (ChannelGroup)group.getValue();
                            final LiveData addActionVisible = viewModel.getTvChannelAvailable();
                            if (addActionVisible != null) {
                                final Boolean addVisible = (Boolean)addActionVisible.getValue();
                                final LiveData groupActionVisible = viewModel.getTvChannelAvailable();
                                if (groupActionVisible != null) {
                                    listener.onChannelNameClick(channelValue, groupValue, addVisible, (Boolean)groupActionVisible.getValue());
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                final ShowDetailsListener listener = this.listener;
                final EpgShowDetailsViewModel viewModel = this.viewModel;
                if (listener != null && viewModel != null) {
                    final LiveData channel = viewModel.getChannel();
                    if (channel != null) {
                        final TvChannel2 channelValue = (TvChannel2)channel.getValue();
                        final LiveData group = viewModel.getGroup();
                        if (group != null) {
                            final ChannelGroup groupValue = (ChannelGroup)group.getValue();
                            final LiveData addActionVisible = viewModel.getTvChannelAvailable();
                            if (addActionVisible != null) {
                                final Boolean addVisible = (Boolean)addActionVisible.getValue();
                                final LiveData groupActionVisible = viewModel.getTvChannelAvailable();
                                if (groupActionVisible != null) {
                                    listener.onChannelNameClick(channelValue, groupValue, addVisible, (Boolean)groupActionVisible.getValue());
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs one binding pass in two stages: it derives each value whose mask overlaps the dirty
     * bits and registers the LiveData it reads, then writes only the views whose masks are set.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so a setViewModel during the pass takes effect in the next pass, which its
        // own 0x80 bit schedules.
        final EpgShowDetailsViewModel viewModel = this.viewModel;
        EpgProgram show;
        String showTitle;
        String showDetail;
        String showDescription;
        boolean groupActionVisible;
        boolean channelActive;
        boolean channelNameMissing;
        boolean channelActionsVisible;
        String showSummary;
        boolean descriptionVisible;
        ChannelGroup group;
        LiveData groupData;
        String channelName;
        String showSubtitle;
        // Only the views whose dirty bits are set get rebound.
        if ((flags & 0x1BFL) != 0x0L) {
            // 0x181 is show, viewModel and full rebind, so any of the three reloads the program.
            // Example: flags 0x10 (group only) skips this block and leaves the show views
            // untouched.
            if ((flags & 0x181L) != 0x0L) {
                LiveData showData;
                if (viewModel != null) {
                    showData = viewModel.getEpgShowState();
                }
                else {
                    showData = null;
                }
                // Registration id n must match case n in onFieldChange, which sets dirty bit 1 <<
                // n.
                updateLiveDataRegistration(0, showData);
                if (showData != null) {
                    show = (EpgProgram)showData.getValue();
                }
                else {
                    show = null;
                }
                if (show != null) {
                    showTitle = show.getTitle();
                    showSubtitle = null;
                    showDetail = show.getTimeText();
                    showSummary = null;
                    showDescription = show.getDescription();
                }
                else {
                    showTitle = null;
                    showDescription = null;
                    showDetail = null;
                    showSubtitle = null;
                    showSummary = null;
                }
                // Only an empty description hides the view; a null description still counts as
                // visible.
                descriptionVisible = !(showDescription != null ? showDescription.isEmpty() : false);
            }
            else {
                // These defaults never reach a view. Every write below is guarded by a mask that
                // limits it to passes where this branch computed the real value.
                show = null;
                showTitle = null;
                showDescription = null;
                showDetail = null;
                showSubtitle = null;
                showSummary = null;
                descriptionVisible = false;
            }
            // 0x182 covers groupActionVisible, viewModel and full rebind. It feeds only the group
            // button's visibility.
            if ((flags & 0x182L) != 0x0L) {
                LiveData groupActionData;
                if (viewModel != null) {
                    groupActionData = viewModel.getTvChannelAvailable();
                }
                else {
                    groupActionData = null;
                }
                updateLiveDataRegistration(1, groupActionData);
                // safeUnbox turns a null Boolean into false.
                groupActionVisible = ViewDataBinding.safeUnbox(groupActionData != null ? (Boolean)groupActionData.getValue() : null);
            }
            else {
                groupActionVisible = false;
            }
            // 0x194 takes in both channel (0x4) and group (0x10) changes, because the text in
            // channelNameText can come from either source.
            final long channelFlags = flags & 0x194L;
            if (channelFlags != 0x0L) {
                LiveData channelData;
                if (viewModel != null) {
                    channelData = viewModel.getChannel();
                }
                else {
                    channelData = null;
                }
                updateLiveDataRegistration(2, channelData);
                TvChannel2 channel;
                if (channelData != null) {
                    channel = (TvChannel2)channelData.getValue();
                }
                else {
                    channel = null;
                }
                // The active state is recomputed only for a channel, viewModel or full-rebind
                // change; a group change alone leaves it false.
                channelActive = (flags & 0x184L) != 0x0L && channel != null ? channel.enabled : false;
                if (channel != null) {
                    channelName = channel.name;
                }
                else {
                    channelName = null;
                }
                // Decides below whether the title falls back to the group name. Example: a channel
                // named "X" sets 0x800 and shows "X", while a channel with a null name sets 0x1000
                // and shows the group name.
                channelNameMissing = channelName == null;
                // Picks a branch bit: 0x1000 makes the group name the fallback title, and 0x800
                // keeps the channel name.
                if (channelFlags != 0x0L) {
                    if (channelNameMissing) {
                        flags |= 0x1000L;
                    }
                    else {
                        flags |= 0x800L;
                    }
                }
            }
            else {
                channelName = null;
                channelActive = false;
                channelNameMissing = false;
            }
            // 0x1A8 covers channelActionsVisible (0x8) and addActionVisible (0x20), since the add
            // button depends on both. Example: flags 0x20 alone still re-reads the channel-actions
            // value here.
            final long actionFlags = flags & 0x1A8L;
            if (actionFlags != 0x0L) {
                LiveData channelActionsData;
                if (viewModel != null) {
                    channelActionsData = viewModel.getTvChannelAvailable();
                }
                else {
                    channelActionsData = null;
                }
                updateLiveDataRegistration(3, channelActionsData);
                channelActionsVisible = ViewDataBinding.safeUnbox(channelActionsData != null ? (Boolean)channelActionsData.getValue() : null);
                // 0x400 means the add flag must be read. With 0x200 the add button is hidden
                // without reading it.
                if (actionFlags != 0x0L) {
                    if (channelActionsVisible) {
                        flags |= 0x400L;
                    }
                    else {
                        flags |= 0x200L;
                    }
                }
            }
            else {
                channelActionsVisible = false;
            }
            // 0x190 covers group, viewModel and full rebind. It loads the group for the group
            // image and for the title fallback below.
            if ((flags & 0x190L) != 0x0L) {
                if (viewModel != null) {
                    groupData = viewModel.getGroup();
                }
                else {
                    groupData = null;
                }
                updateLiveDataRegistration(4, groupData);
                if (groupData != null) {
                    group = (ChannelGroup)groupData.getValue();
                }
                else {
                    group = null;
                }
            }
            else {
                groupData = null;
                group = null;
            }
        }
        else {
            // Reached when only 0x40 (listener) or no bit is set. No view is rewritten in that
            // case, because none of the write masks below includes 0x40.
            show = null;
            showTitle = null;
            group = null;
            showDescription = null;
            showDetail = null;
            channelName = null;
            showSubtitle = null;
            showSummary = null;
            groupData = null;
            channelActionsVisible = false;
            descriptionVisible = false;
            groupActionVisible = false;
            channelActive = false;
            channelNameMissing = false;
        }
        String groupName;
        // The group name is read only as the fallback channel title. If viewModel is null,
        // groupData from the 0x190 branch is reused.
        if ((flags & 0x1000L) != 0x0L) {
            if (viewModel != null) {
                groupData = viewModel.getGroup();
            }
            // Uses registration id 4, the same slot the group block above uses. A later group
            // change therefore sets 0x10, which lies in the 0x194 mask and refreshes the fallback
            // title.
            updateLiveDataRegistration(4, groupData);
            if (groupData != null) {
                group = (ChannelGroup)groupData.getValue();
            }
            if (group != null) {
                groupName = group.getName();
            }
            else {
                groupName = null;
            }
        }
        else {
            groupName = null;
        }
        boolean addActionVisible;
        // 0x400 is set only by the action block above. The add flag is therefore read and observed
        // through id 5 only while channel actions are visible; otherwise it stays false.
        if ((flags & 0x400L) != 0x0L) {
            LiveData addActionData;
            if (viewModel != null) {
                addActionData = viewModel.getTvChannelAvailable();
            }
            else {
                addActionData = null;
            }
            updateLiveDataRegistration(5, addActionData);
            addActionVisible = ViewDataBinding.safeUnbox(addActionData != null ? (Boolean)addActionData.getValue() : null);
        }
        else {
            addActionVisible = false;
        }
        final long addFlags = flags & 0x1A8L;
        // Add is shown only when channel actions are visible too. Example: channelActionsVisible
        // false and addActionVisible true give a hidden add button.
        if (addFlags == 0x0L || !channelActionsVisible) {
            addActionVisible = false;
        }
        // Same bits as channelFlags. The later 0x800 and 0x1000 branch bits fall outside this
        // mask, so they cannot trigger the title write on their own.
        final long nameFlags = flags & 0x194L;
        // A channel without a name shows its group's name. If both are null, the text is set to
        // null.
        final String channelTitle = nameFlags != 0x0L ? channelNameMissing ? groupName : channelName : null;
        // Visibility uses the setVisibleOrGone helper; a false value, including one that came from
        // a null Boolean, hides the button.
        if ((flags & 0x182L) != 0x0L) {
            AppUtils.setVisibleOrGone((MaterialTextView)this.groupButton, groupActionVisible);
        }
        // Click listeners are attached only on a full rebind. The callbacks are final, so they
        // never need to be reset.
        if ((flags & 0x100L) != 0x0L) {
            ((MaterialTextView)this.groupButton).setOnClickListener(this.groupClickListener);
            this.removeButton.setOnClickListener(this.removeClickListener);
            ((MaterialTextView)this.addButton).setOnClickListener(this.addClickListener);
            this.groupImage.setOnClickListener(this.groupImageClickListener);
            this.channelNameText.setOnClickListener(this.channelNameClickListener);
        }
        // The remove button's visibility follows channelActionsVisible under 0x188, while its live
        // state follows the channel's enabled field under 0x184. Each is rewritten only when its
        // own input changes.
        if ((flags & 0x188L) != 0x0L) {
            AppUtils.setVisibleOrGone(this.removeButton, channelActionsVisible);
        }
        if ((flags & 0x184L) != 0x0L) {
            ChannelBindings.bindLiveState(this.removeButton, channelActive);
        }
        // Written whenever either input of the add button changes, using the combined value worked
        // out above.
        if (addFlags != 0x0L) {
            AppUtils.setVisibleOrGone((MaterialTextView)this.addButton, addActionVisible);
        }
        // Passes the group as read, which is null when either the view model or the group LiveData
        // is null or has no value.
        if ((flags & 0x190L) != 0x0L) {
            ImageBindings.setGroupImage(this.groupImage, group);
        }
        // All show texts, the show image and the description visibility are rewritten together on
        // any program change. A null program passes null to each text.
        if ((flags & 0x181L) != 0x0L) {
            ImageBindings.setShowImage(this.showImage, show);
            TextAdapter.bindText(this.showTitleText, showTitle);
            AppUtils.setVisibleOrGone(this.showDescriptionText, descriptionVisible);
            TextAdapter.bindText(this.showDescriptionText, showDescription);
            TextAdapter.bindText(this.showDetailText, showDetail);
            TextAdapter.bindText(this.showSummaryText, showSummary);
            TextAdapter.bindText(this.showSubtitleText, showSubtitle);
        }
        if (nameFlags != 0x0L) {
            TextAdapter.bindText(this.channelNameText, channelTitle);
        }
    }

    /**
     * Maps a change from registration id n to dirty bit 1 << n and returns true so a pass is
     * scheduled; only fieldId 0 is accepted. Example: id 4 sets 0x10, which lies in the 0x190 and
     * 0x194 masks, so the group image and the channel title are rebound. Unknown ids return false
     * and set nothing.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                final LiveData showData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final LiveData groupActionData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                final LiveData channelData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                final LiveData channelActionsData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 4: {
                final LiveData groupData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 5: {
                final LiveData addActionData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * Any set bit counts, including 0x40 from setListener, even though that bit alone rewrites no
     * view.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Overwrites the flags instead of OR-ing into them. 0x100 is part of every view mask, so
        // it alone forces a full rebind.
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    /**
     * Routes variable id 2 to setListener and id 18 to setViewModel; those setters pass the same
     * ids to notifyPropertyChanged. Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        if (2 == variableId) {
            this.setListener((ShowDetailsListener)value);
        }
        else {
            if (18 != variableId) {
                return false;
            }
            this.setViewModel((EpgShowDetailsViewModel)value);
        }
        return true;
    }

    @Override
    public final void setListener(final ShowDetailsListener listener) {
        // The field is written before the lock is taken. Only the dirty bit is set under it.
        this.listener = listener;
        synchronized (this) {
            // Schedules a pass even though no view depends on 0x40. onCallbackClick reads the new
            // listener directly.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    /**
     * 0x80 is in every view mask, so a new view model reloads all six LiveData, re-registers each
     * slot and rebinds every value view. Click listeners are left as they are because 0x100 stays
     * clear.
     */
    @Override
    public final void setViewModel(final EpgShowDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }
}
