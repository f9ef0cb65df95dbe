/*
 * Binds a TV channel player layout to a TvPlayerViewModel and a ChannelActionListener. Setters and
 * LiveData change notices OR bits into pendingDirtyFlags and then request a rebind.
 * executeBindings takes and clears that mask, then reads the stream failure flag, the channel
 * state, today's EPG list and the EPG date slots. It updates only the views whose bits are set.
 * Nine ClickCallback objects carry source ids 1 to 9 back into onCallback, which reads the current
 * model when the click happens and calls the listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.sollevel.feature_tv_player.ChannelActionListener;

import java.util.List;

/**
 * Data binding implementation for the channel player layout.
 */
public final class ChannelPlayerBinding extends TvPlayerScreenBinding implements ClickCallback.Listener {

    /**
     * Views that have no binding tag are found by id; mapBindings stores them at indexes 16, 17
     * and 18 of the 19-slot array that the constructor reads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit mask of work for the next executeBindings: 1 is the stream failure flag, 2 the channel
     * state, 4 today's EPG list, 8 the listener, 0x10 the view model and 0x20 everything. The
     * starting value is replaced by invalidateAll at the end of the constructor.
     */
    public long pendingDirtyFlags = -1L;
    public final Chip chipFirst;
    public final Chip chipSecond;
    public final Chip chipThird;
    public final Chip chipFourth;
    public final MaterialTextView emptyMessageText;
    public final MaterialButton retryButton;
    public final HorizontalScrollView chipScroll;
    public final Chip chipLast;
    // Listeners.
    public final ClickCallback clickListener8;
    public final ClickCallback clickListener3;
    public final ClickCallback clickListener9;
    public final ClickCallback clickListener6;
    public final ClickCallback clickListener2;
    public final ClickCallback clickListener5;
    public final ClickCallback clickListener1;
    public final ClickCallback clickListener7;
    public final ClickCallback clickListener4;

    static {
        VIEW_IDS.put(com.sollevel.tvradio_gr.R.id.aspectFrameLayout, 16);
        VIEW_IDS.put(com.sollevel.tvradio_gr.R.id.exoPlayer, 17);
        VIEW_IDS.put(com.sollevel.tvradio_gr.R.id.flowSources, 18);
    }

    public ChannelPlayerBinding(DataBindingComponent bindingComponent, View rootView) {
        // Collects the 19 views of the layout into one array, using their binding tags or
        // VIEW_IDS, and hands the array to the private constructor.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 19, null, VIEW_IDS));
    }

    private ChannelPlayerBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, which matches registration ids 0, 1 and
        // 2 in executeBindings and onFieldChange.
        super(bindingComponent, rootView, 3, (AspectRatioFrameLayout) bindings[16], (ImageView) bindings[7],
                (MaterialCardView) bindings[1], (ShapeableImageView) bindings[3], (RecyclerView) bindings[15],
                (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (MaterialTextView) bindings[6]);
        // The tags that mapBindings used to find each view are cleared once the view is held in a
        // field.
        favorite.setTag(null);
        frameControllerLayout.setTag(null);
        logo.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        chipFirst = (Chip) bindings[10];
        chipFirst.setTag(null);

        chipSecond = (Chip) bindings[11];
        chipSecond.setTag(null);

        chipThird = (Chip) bindings[12];
        chipThird.setTag(null);

        chipFourth = (Chip) bindings[13];
        chipFourth.setTag(null);

        emptyMessageText = (MaterialTextView) bindings[14];
        emptyMessageText.setTag(null);

        retryButton = (MaterialButton) bindings[2];
        retryButton.setTag(null);

        chipScroll = (HorizontalScrollView) bindings[8];
        chipScroll.setTag(null);

        chipLast = (Chip) bindings[9];
        chipLast.setTag(null);

        rcEpgList.setTag(null);
        channelLabel.setTag(null);
        websiteLink.setTag(null);
        youtubeLink.setTag(null);

        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        rootView.setTag(com.sollevel.tvradio_gr.R.id.dataBinding, this);
        // Each callback reports its number to onCallback. executeBindings attaches 4 to favorite,
        // 1 to retry, 2 and 3 to the website and YouTube links, 6 to 9 to the first four chips and
        // 5 to chipLast.
        clickListener8 = new ClickCallback(this, 8);
        clickListener3 = new ClickCallback(this, 3);
        clickListener9 = new ClickCallback(this, 9);
        clickListener6 = new ClickCallback(this, 6);
        clickListener2 = new ClickCallback(this, 2);
        clickListener5 = new ClickCallback(this, 5);
        clickListener1 = new ClickCallback(this, 1);
        clickListener7 = new ClickCallback(this, 7);
        clickListener4 = new ClickCallback(this, 4);

        // Sets only the 0x20 bit, which every mask in executeBindings includes, so the first pass
        // fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 18 are the listener and view model variable ids, the same ones passed to
        // notifyPropertyChanged. Any other id returns false, so the caller knows this binding does
        // not hold it.
        switch (variableId) {
            case 2:
                setChannelListener((ChannelActionListener) variable);
                return true;
            case 18:
                setViewModel((TvPlayerViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void onCallback(int sourceId, View callbackArg) {
        ChannelActionListener handler;
        Integer date;
        // Cases 1 to 4 finish inside the switch. Cases 5 to 9 leave it with break only after
        // handler, model and slot list are all non-null, so the call after the switch always has a
        // handler.
        switch (sourceId) {
            case 1: {
                handler = clickHandler;
                if (handler != null) {
                    handler.onNextStreamClick();
                }
                return;
            }
            case 2: {
                handler = clickHandler;
                // Website and YouTube clicks need the channel state value itself; a null handler,
                // model, LiveData or value drops the click.
                TvPlayerViewModel model = viewModel;
                if (handler != null && model != null) {
                    LiveData channelStateData = model.getChannelState();
                    if (channelStateData != null) {
                        TvChannel2 state = (TvChannel2) channelStateData.getValue();
                        if (state != null) {
                            handler.onWebsiteClick(state.websiteUrl);
                        }
                    }
                }
                return;
            }
            case 3: {
                handler = clickHandler;
                TvPlayerViewModel model = viewModel;
                if (handler != null && model != null) {
                    LiveData channelStateData = model.getChannelState();
                    if (channelStateData != null) {
                        TvChannel2 state = (TvChannel2) channelStateData.getValue();
                        if (state != null) {
                            handler.onYoutubeClick(state.youtubeUrl);
                        }
                    }
                }
                return;
            }
            case 4: {
                handler = clickHandler;
                TvPlayerViewModel model = viewModel;
                if (handler != null && model != null) {
                    LiveData channelStateData = model.getChannelState();
                    if (channelStateData != null) {
                        // Unlike the link cases, the favorite click passes the channel state value
                        // even when that value is null.
                        handler.onFavoriteClick((TvChannel2) channelStateData.getValue());
                    }
                }
                return;
            }
            case 5: {
                handler = clickHandler;
                TvPlayerViewModel model = viewModel;
                if (handler != null && model != null) {
                    List<Integer> dates = model.getEpgSlots();
                    if (dates != null) {
                        // getFromList returns null for an index past the end, so with a
                        // three-element slot list a tap on chipFourth (case 9, index 4) reports
                        // null. Case 5 belongs to chipLast and reads slot 0; cases 6 to 9 read
                        // slots 1 to 4.
                        date = ViewDataBinding.getFromList(dates, 0);
                        break;
                    }
                }
                return;
            }
            case 6: {
                handler = clickHandler;
                TvPlayerViewModel model = viewModel;
                if (handler != null && model != null) {
                    List<Integer> dates = model.getEpgSlots();
                    if (dates != null) {
                        date = ViewDataBinding.getFromList(dates, 1);
                        break;
                    }
                }
                return;
            }
            case 7: {
                handler = clickHandler;
                TvPlayerViewModel model = viewModel;
                if (handler != null && model != null) {
                    List<Integer> dates = model.getEpgSlots();
                    if (dates != null) {
                        date = ViewDataBinding.getFromList(dates, 2);
                        break;
                    }
                }
                return;
            }
            case 8: {
                handler = clickHandler;
                TvPlayerViewModel model = viewModel;
                if (handler != null && model != null) {
                    List<Integer> dates = model.getEpgSlots();
                    if (dates != null) {
                        date = ViewDataBinding.getFromList(dates, 3);
                        break;
                    }
                }
                return;
            }
            case 9: {
                handler = clickHandler;
                TvPlayerViewModel model = viewModel;
                if (handler != null && model != null) {
                    List<Integer> dates = model.getEpgSlots();
                    if (dates != null) {
                        date = ViewDataBinding.getFromList(dates, 4);
                        break;
                    }
                }
                return;
            }
            default:
                return;
        }
        handler.onEpgDateSelected(date);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = pendingDirtyFlags;
            pendingDirtyFlags = 0L;
        }
        TvPlayerViewModel model = viewModel;
        List programs = null;
        boolean controllerVisible;
        int date3;
        int date1;
        boolean hasYoutube;
        boolean isFavorite;
        String name;
        boolean hasWebsite;
        String logoUrl;
        boolean hasEpg;
        boolean noEpg;
        int date4;
        int date0;
        int date2;
        // 0x37 covers every source bit except the listener bit 8. A listener change alone skips
        // all reads, because the handler is only used when a click happens.
        if ((0x37L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                // Registration id 0 ties this LiveData to case 0 of onFieldChange and to bit 1.
                // Registering again on each pass follows a model that returns a different
                // LiveData.
                LiveData controllerVisibleData = model != null ? model.getStreamFailureFlagReadOnly() : null;
                updateLiveDataRegistration(0, controllerVisibleData);
                // safeUnbox turns a missing value into false, so the controller frame stays gone
                // until the flag is set.
                controllerVisible = ViewDataBinding.safeUnbox(controllerVisibleData != null ? (Boolean) controllerVisibleData.getValue() : null);
            } else {
                controllerVisible = false;
            }
            if ((dirtyFlags & 0x30L) != 0L) {
                // The slot list is read but not observed, so only a new model or a full invalidate
                // (0x30) refreshes the chip dates.
                List<Integer> dates = model != null ? model.getEpgSlots() : null;
                Integer value4;
                Integer value0;
                Integer value3;
                Integer value2;
                Integer value1;
                if (dates != null) {
                    value4 = ViewDataBinding.getFromList(dates, 4);
                    value0 = ViewDataBinding.getFromList(dates, 0);
                    value3 = ViewDataBinding.getFromList(dates, 3);
                    value2 = ViewDataBinding.getFromList(dates, 2);
                    value1 = ViewDataBinding.getFromList(dates, 1);
                } else {
                    value1 = null;
                    value3 = null;
                    value4 = null;
                    value0 = null;
                    value2 = null;
                }
                // A missing slot becomes 0 before it reaches setChipDateText.
                date4 = ViewDataBinding.safeUnbox(value4);
                date0 = ViewDataBinding.safeUnbox(value0);
                date3 = ViewDataBinding.safeUnbox(value3);
                date2 = ViewDataBinding.safeUnbox(value2);
                date1 = ViewDataBinding.safeUnbox(value1);
            } else {
                date1 = 0;
                date3 = 0;
                date4 = 0;
                date0 = 0;
                date2 = 0;
            }
            // 0x36 includes bit 4, so a change in today's EPG list also re-reads the channel state
            // to decide whether that list is still wanted.
            long channelStateFlags = dirtyFlags & 0x36L;
            if (channelStateFlags != 0L) {
                LiveData channelStateData = model != null ? model.getChannelState() : null;
                updateLiveDataRegistration(1, channelStateData);
                TvChannel2 state = channelStateData != null ? (TvChannel2) channelStateData.getValue() : null;
                // Channel fields are taken only under 0x32. On a change that touches only the EPG
                // they stay empty, but the block that applies them is gated by the same mask.
                if ((dirtyFlags & 0x32L) != 0L && state != null) {
                    hasYoutube = state.hasYoutube;
                    isFavorite = state.isFavorite;
                    name = state.name;
                    hasWebsite = state.hasWebsite;
                    logoUrl = state.icon;
                } else {
                    logoUrl = null;
                    name = null;
                    isFavorite = false;
                    hasYoutube = false;
                    hasWebsite = false;
                }
                hasEpg = state != null && state.hasEpgId;
                noEpg = !hasEpg;
                // The derived bits steer the rest of this pass: 0x40 makes the program list be
                // read and observed below, and 0x80 is set instead when the channel has no EPG id.
                if (channelStateFlags != 0L) {
                    // The program list only matters while the channel has an EPG.
                    if (noEpg) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                logoUrl = null;
                name = null;
                isFavorite = false;
                hasEpg = false;
                hasYoutube = false;
                hasWebsite = false;
                noEpg = false;
            }
        } else {
            logoUrl = null;
            name = null;
            controllerVisible = false;
            date1 = 0;
            isFavorite = false;
            date3 = 0;
            date2 = 0;
            hasEpg = false;
            hasYoutube = false;
            hasWebsite = false;
            date4 = 0;
            noEpg = false;
            date0 = 0;
        }
        boolean epgEmpty;
        if ((dirtyFlags & 0x40L) != 0L) {
            LiveData programsData = model != null ? model.getTodayEpgState() : null;
            // Registration id 2 maps to bit 4 in onFieldChange. Without an EPG id this block is
            // skipped, and epgEmpty becomes true from noEpg instead.
            updateLiveDataRegistration(2, programsData);
            if (programsData != null) {
                programs = (List) programsData.getValue();
            }
            // Only a non-null empty list counts as empty; a null value keeps the message hidden
            // while the channel has an EPG.
            epgEmpty = programs != null && programs.isEmpty();
        } else {
            epgEmpty = false;
        }
        long emptyMessageFlags = 0x36L & dirtyFlags;
        if (emptyMessageFlags != 0L) {
            // Worked cases: no EPG id makes noEpg true and shows the message; an EPG id with an
            // empty list shows it; an EPG id with a null or non-empty list hides it.
            if (noEpg) {
                epgEmpty = true;
            }
        } else {
            epgEmpty = false;
        }

        // The listeners are fixed objects that read the model and handler only when clicked, so
        // they are attached only on a full invalidate.
        if ((0x20L & dirtyFlags) != 0L) {
            favorite.setOnClickListener(clickListener4);
            chipFirst.setOnClickListener(clickListener6);
            chipSecond.setOnClickListener(clickListener7);
            chipThird.setOnClickListener(clickListener8);
            chipFourth.setOnClickListener(clickListener9);
            retryButton.setOnClickListener(clickListener1);
            chipLast.setOnClickListener(clickListener5);
            websiteLink.setOnClickListener(clickListener2);
            youtubeLink.setOnClickListener(clickListener3);
        }

        if ((0x32L & dirtyFlags) != 0L) {
            ViewBindingUtils.setFavoriteState(favorite, isFavorite);
            ViewExtensions.loadImage(logo, logoUrl);
            // The chip row and the program list share hasEpg, so both disappear together for a
            // channel without an EPG id.
            ChannelBindings.setVisibleOrGone(chipScroll, hasEpg);
            ChannelBindings.setVisibleOrGone(rcEpgList, hasEpg);
            TextBindingUtils.setText(channelLabel, name);
            ChannelBindings.setVisibleOrGone(websiteLink, hasWebsite);
            ChannelBindings.setVisibleOrGone(youtubeLink, hasYoutube);
        }

        if ((0x31L & dirtyFlags) != 0L) {
            ChannelBindings.setVisibleOrGone(frameControllerLayout, controllerVisible);
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            // Chips map to slots with an offset: chipFirst to slot 1 through chipFourth to slot 4,
            // and chipLast to slot 0. This matches the slot that each chip's click reads.
            ContextDrawables.setChipDateText(chipFirst, date1);
            ContextDrawables.setChipDateText(chipSecond, date2);
            ContextDrawables.setChipDateText(chipThird, date3);
            ContextDrawables.setChipDateText(chipFourth, date4);
            ContextDrawables.setChipDateText(chipLast, date0);
        }

        if (emptyMessageFlags != 0L) {
            ChannelBindings.setVisibleOrGone(emptyMessageText, epgEmpty);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id from executeBindings, and fieldId 0 is a change of
        // the whole value. Ids 0, 1 and 2 become bits 1, 2 and 4, and returning true asks the
        // library to rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        if (pendingDirtyFlags != 0L) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than ORed, because 0x20 already selects all work and
            // earlier bits add nothing.
            pendingDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void setChannelListener(ChannelActionListener handler) {
        // Bit 8 is in no mask of executeBindings, so this changes no view; the new handler is used
        // from the next click on.
        clickHandler = handler;
        synchronized (this) {
            pendingDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setViewModel(TvPlayerViewModel model) {
        // Bit 0x10 is in every model-driven mask (0x31, 0x30, 0x36 and 0x32), so a new model
        // refreshes every bound view.
        viewModel = model;
        synchronized (this) {
            pendingDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
