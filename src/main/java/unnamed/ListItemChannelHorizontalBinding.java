/*
 * Binds a horizontal channel card and its current programme to thirteen views mapped from the
 * layout, tracking changes in a dirty-flag word. setVariable stores the channel or the action
 * callback and marks a bit. executeBindings takes and clears the bits under the lock. It
 * recomputes every displayed value from the channel when the channel bit or the full-rebind bit is
 * set, and attaches the click listeners only on a full rebind. Clicks come back through
 * handleCallback with the source id the listener was made with, and long presses through
 * onLongClickCallback; both read the current fields at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sollevel.tvradio_gr.R;

/**
 * Dirty bits: 1 means actionCallback changed, 2 means tvChannel changed, and 4 means a full rebind
 * from invalidateAll. Bits 8 and 16 record which hasEpgId branch was taken.
 */
public final class ListItemChannelHorizontalBinding extends ListItemBinding implements OnClickCallback.Listener, OnLongClickCallback.Listener {
    /**
     * Maps layout ids to binding slots for views found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only under this object's lock once construction is over.
     */
    public long dirtyFlags;
    /**
     * The layout group whose visibility follows epgLoaded, just as the imageView's does.
     */
    public final Group mboundView11;
    public final OnClickCallback clickCallback1;
    public final OnClickCallback clickCallback2;
    public final OnClickCallback clickCallback3;
    public final OnLongClickCallback longClickCallback;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The barrier has no binding expression, so it is found by id and placed at index 12 of
        // the 13 mapped views.
        viewsWithIds.put(R.id.barrierEpgButton, 12);
    }

    public ListItemChannelHorizontalBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: twelve views found by binding tag, plus the barrier found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ListItemChannelHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slot indices are not
        // sequential; slot 11, the group, is kept here instead.
        super(bindingComponent, root, (ImageView)bindings[9], (ImageView)bindings[8], (MaterialCardView)bindings[0],

                (ShapeableImageView)bindings[1], (LinearProgressIndicator)bindings[5], (ShimmerFrameLayout)bindings[2], (ShimmerFrameLayout)bindings[10], (TextView)bindings[4], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[3]);
        // Every bit is set until invalidateAll below replaces them with 4.
        this.dirtyFlags = -1L;
        // The view tags only served mapBindings to locate views, so they are cleared once the
        // fields are set.
        this.imageView.setTag((Object)null);
        ((ImageView)this.rootLayout).setTag((Object)null);
        ((MaterialCardView)this.cardView).setTag((Object)null);
        ((ShapeableImageView)this.secondaryView).setTag((Object)null);
        this.mboundView11 = (Group)bindings[11];
        this.mboundView11.setTag((Object)null);
        ((LinearProgressIndicator)this.progressView).setTag((Object)null);
        ((ShimmerFrameLayout)this.shimmerView).setTag((Object)null);
        ((ShimmerFrameLayout)this.mediaView).setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.bodyView.setTag((Object)null);
        this.footerView.setTag((Object)null);
        // This lets the binding be looked up later from the root view.
        root.setTag(R.id.dataBinding, this);
        // The source id chooses the handleCallback branch. Id 3 on rootLayout adds, id 1 on
        // cardView calls onError, and id 4 on imageView removes.
        this.clickCallback1 = new OnClickCallback(this, 3);
        this.clickCallback2 = new OnClickCallback(this, 1);
        this.clickCallback3 = new OnClickCallback(this, 4);
        this.longClickCallback = new OnLongClickCallback(this);
        // Sets bit 4, so the first pass binds every view and attaches the listeners.
        this.invalidateAll();
    }

    /**
     * Unknown source ids do nothing. Id 1 needs both a callback and a channel because it reads the
     * inner channel. Ids 3 and 4 pass the channel through even when it is null.
     */
    @Override
    public final void handleCallback(int sourceId, View view) {
        // The nested branches amount to a switch over source ids 1, 3 and 4.
        if(sourceId != 1) {
            if(sourceId != 3) {
                if(sourceId == 4) {
                    SelectionCallback epgInfoCallback = (SelectionCallback)this.actionCallback;
                    TvChannelEpg epgInfoChannel = (TvChannelEpg)this.tvChannel;
                    boolean hasEpgInfoCallback;
                    if(epgInfoCallback != null) {
                        hasEpgInfoCallback = true;
                    } else {
                        hasEpgInfoCallback = false;
                    }

                    if(hasEpgInfoCallback) {
                        epgInfoCallback.onEpgInfoClick(epgInfoChannel);
                    }
                }
            } else {
                SelectionCallback favoriteCallback = (SelectionCallback)this.actionCallback;
                TvChannelEpg favoriteChannel = (TvChannelEpg)this.tvChannel;
                boolean hasFavoriteCallback;
                if(favoriteCallback != null) {
                    hasFavoriteCallback = true;
                } else {
                    hasFavoriteCallback = false;
                }

                if(hasFavoriteCallback) {
                    // Passes the wrapper as it is, unlike id 1, which unwraps it.
                    favoriteCallback.onFavoriteClick(favoriteChannel);
                }
            }
        } else {
            SelectionCallback clickCallback = (SelectionCallback)this.actionCallback;
            TvChannelEpg clickedChannel = (TvChannelEpg)this.tvChannel;
            boolean hasClickCallback;
            if(clickCallback != null) {
                hasClickCallback = true;
            } else {
                hasClickCallback = false;
            }

            boolean hasChannel;
            if(clickedChannel != null) {
                hasChannel = true;
            } else {
                hasChannel = false;
            }

            if(hasClickCallback && hasChannel) {
                // Only the inner channel is passed on, which is why a null wrapper must be ruled
                // out first.
                clickCallback.onChannelClick(clickedChannel.channel);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are read and cleared under the lock. A change that arrives during binding sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Mask 6 reruns the view bindings on a channel change or a full rebind. With no channel,
        // every value keeps its default: text and icon stay null, and loading shows because
        // epgLoaded is false.
        TvChannelEpg channelEpg = (TvChannelEpg)this.tvChannel;
        // Example: after setVariable(5, ...) dirty is 2, so 2 & 6 = 2 and the views rebind. After
        // only setVariable(2, ...) dirty is 1, so 1 & 6 = 0 and nothing below runs unless bit 4 is
        // also set.
        long part1mask = dirty & 6L;
        boolean epgLoaded = false;
        boolean showLoading = false;
        String epgTitle = null;
        String epgDesc = null;
        String epgTime = null;
        String channelName = null;
        boolean isFavorite = false;
        boolean hasEpgId = false;
        boolean showShimmer = false;

        EpgProgram channelEpgCurrentShow = null;
        TvChannel2 currentChannel = null;
        String channelIconUrl = null;
        if(part1mask != 0L) {
            if (channelEpg != null) {
                epgLoaded = channelEpg.isEpgLoaded();
                channelEpgCurrentShow = channelEpg.currentShow;
                currentChannel = channelEpg.channel;
            }
            // Drives the media shimmer, while epgLoaded itself drives the icon and the group.
            showLoading = !epgLoaded;
            // Without a current show the three programme texts stay null, even when the EPG is
            // loaded.
            if (channelEpgCurrentShow != null) {
                epgTitle = channelEpgCurrentShow.getTitle();
                epgDesc = channelEpgCurrentShow.getDescription();
                epgTime = channelEpgCurrentShow.getTimeText();
            }
            // hasEpgId, name, icon and favourite state come from the inner channel, while
            // epgLoaded and the show come from the wrapper, so a wrapper without an inner channel
            // still shows its loading state.
            if (currentChannel != null) {
                hasEpgId = currentChannel.hasEpgId;
                channelName = currentChannel.name;
                channelIconUrl = currentChannel.icon;
                isFavorite = currentChannel.isFavorite;
            }
            if(part1mask != 0L) {
                if(hasEpgId) {
                    dirty |= 16L;
                } else {
                    dirty |= 8L;
                }
            }
        }

        // Recomputed after the branch bits are added; bits 8 and 16 lie outside mask 6, so this
        // equals the first mask.
        long part2mask = dirty & 6L;
        if(part2mask != 0L) {
            // The EPG shimmer only shows for channels with an EPG id that are still loading
            if(hasEpgId) {
                // Example: with an EPG id and the EPG not yet loaded, showShimmer and showLoading
                // are both true; once it is loaded both are false; with no EPG id, showShimmer is
                // false whatever the loading state.
                showShimmer = showLoading;
            } else {
                showShimmer = false;
            }
            ChannelBindings.setVisibleOrGone(this.imageView, epgLoaded);
            FavoriteIconAdapter.bindFavorite((ImageView)this.rootLayout, isFavorite);
            // The same icon URL goes to both the card and the secondary image view, each through
            // its own adapter.
            CardIconAdapter.bindIcon((MaterialCardView)this.cardView, channelIconUrl);
            ChannelBindingAdapters.loadIcon((ShapeableImageView)this.secondaryView, channelIconUrl);
            ChannelBindings.setVisibleOrGone(this.mboundView11, epgLoaded);
            // Progress receives the whole show, so a null show reaches the adapter too.
            ChannelBindingAdapters.bindProgress((LinearProgressIndicator)this.progressView, channelEpgCurrentShow);
            ChannelBindings.setVisibleOrGone((ShimmerFrameLayout)this.shimmerView, showShimmer);
            ChannelBindings.setVisibleOrGone((ShimmerFrameLayout)this.mediaView, showLoading);
            TitleTextAdapter.bindTitle(this.titleView, epgTitle);
            TextAdapter.bindText(this.subtitleView, epgTime);
            TextAdapter.bindText(this.bodyView, epgDesc);
            TextAdapter.bindText(this.footerView, channelName);
        }

        // Listeners only need setting once. Bit 4 comes from invalidateAll, which the constructor
        // calls.
        if((dirty & 4L) != 0L) {
            // Wiring: imageView gets source 4, rootLayout gets source 3, and cardView gets source
            // 1 plus the long-press listener.
            this.imageView.setOnClickListener(this.clickCallback3);
            ((ImageView)this.rootLayout).setOnClickListener(this.clickCallback1);
            ((MaterialCardView)this.cardView).setOnClickListener(this.clickCallback2);
            ((MaterialCardView)this.cardView).setOnLongClickListener(this.longClickCallback);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending;
            // Any set bit counts, bit 1 alone included, so a callback-only change still reports
            // pending and runs a pass that rebinds nothing.
            if(this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 4 alone still covers the view bindings through
            // mask 6 and also sets the listeners.
            this.dirtyFlags = 4L;
        }

        // Schedules executeBindings rather than running it, so several invalidations before the
        // next frame merge into one pass.
        this.requestRebind();
    }

    /**
     * Variable id 2 is the action callback and 5 is the channel. Any other id returns false so the
     * caller knows it was not handled. A callback change sets only bit 1, which mask 6 ignores,
     * because the handlers read actionCallback at click time.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if(2 == variableId) {
            // The value is stored before the bit is set, so a pass that sees the bit also sees the
            // new value.
            this.actionCallback = (SelectionCallback)value;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(2);
            this.requestRebind();
            return true;
        } else if(5 == variableId) {
            // A channel change sets bit 2, which falls inside mask 6, so the next pass recomputes
            // every view.
            this.tvChannel = (TvChannelEpg)value;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(5);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onLongClickCallback(View view) {
        // Without a callback the long press is not consumed. The channel is passed on even when it
        // is null.
        SelectionCallback callback = (SelectionCallback)this.actionCallback;
        TvChannelEpg channel = (TvChannelEpg)this.tvChannel;
        if (callback != null) {
            return callback.onLongPress(view, channel);
        }
        return false;
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
