/*
 * Recycler list adapter that shows two item kinds, ChannelCategory and CustomStreamCategory, in
 * one list of Objects. The diff callback compares only items of the same kind: id decides identity
 * and full equality decides contents. viewTypeOf maps each kind to a view type, createBinding
 * inflates the layout for that type, and bind gives the item and one of the two stored callbacks
 * to the binding. The numbers returned by viewTypeOf must stay in step with the switch in
 * createBinding, or rows get the wrong layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.sollevel.tvradio_gr.R;

public final class CategoryListAdapter extends ListAdapterBase<Object> {

    /**
     * Given to channel-category rows in bind.
     */
    public final SelectionCallback clickCallback;
    /**
     * Given to stream-category rows in bind.
     */
    public final StreamItemCallback streamItemCallback;

    public CategoryListAdapter(
            SelectionCallback clickCallback,
            StreamItemCallback streamItemCallback
    ) {
        super(new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                boolean result;
                // Items of different kinds, such as a ChannelCategory against a
                // CustomStreamCategory, never match. Items of any other class never match either.
                if (oldItem instanceof ChannelCategory && newItem instanceof ChannelCategory) {
                    result = Intrinsics.areEqual((ChannelCategory) oldItem, (ChannelCategory) newItem);
                } else {
                    if (oldItem instanceof CustomStreamCategory && newItem instanceof CustomStreamCategory) {
                        result = Intrinsics.areEqual((CustomStreamCategory) oldItem, (CustomStreamCategory) newItem);
                    } else {
                        result = false;
                    }
                }

                return result;
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                boolean result;
                // Identity is by id alone. A category edited under the same id is kept as the same
                // row, and areContentsTheSame then decides whether it is redrawn.
                if (oldItem instanceof ChannelCategory && newItem instanceof ChannelCategory) {
                    result = Intrinsics.areEqual(
                            ((ChannelCategory) oldItem).id,
                            ((ChannelCategory) newItem).id
                    );
                } else {
                    if (oldItem instanceof CustomStreamCategory && newItem instanceof CustomStreamCategory) {
                        result = Intrinsics.areEqual(
                                ((CustomStreamCategory) oldItem).id,
                                ((CustomStreamCategory) newItem).id
                        );
                    } else {
                        result = false;
                    }
                }

                return result;
            }
        });
        // Java requires the super call, which passes the diff callback, to come first, so these
        // checks run after it. A null callback throws here.
        Intrinsics.checkNotNullParameter(clickCallback, "callback");
        Intrinsics.checkNotNullParameter(streamItemCallback, "streamItemCallback");
        this.clickCallback = clickCallback;
        this.streamItemCallback = streamItemCallback;
    }

    @Override
    public final int viewTypeOf(final int position) {
        // Only CustomStreamCategory gets view type 0. Every other item, including ChannelCategory, gets
        // 1.
        return getItem(position) instanceof CustomStreamCategory ? 0 : 1;
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        final int layoutId;

        // 0 is the stream-category layout and 1 the channel-category layout, as returned by
        // viewTypeOf. Any other number falls back to the unknown-item layout.
        switch (viewType) {
            case 0:
                layoutId = R.layout.list_item_stream_category;
                break;
            case 1:
                layoutId = R.layout.list_item_channel_category;
                break;
            default:
                layoutId = R.layout.list_item_unknown;
                break;
        }

        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        LayoutInflater inflater =
                LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");

        // attachToRoot is false, so the view is inflated with the parent's layout params but is
        // not added to the parent here.
        View inflate = inflater.inflate(
                layoutId,
                parent,
                false
        );
        ViewDataBinding dataBinding = BindingUtils.bind(null, inflate, layoutId);

        Intrinsics.checkNotNullExpressionValue(dataBinding, "inflate(\n            par…          false\n        )");
        return dataBinding;
    }

    @Override
    public final void bind(ViewDataBinding binding, Object item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The binding's class, not the view type, picks the cast and the callback, and a binding
        // of neither class is left unbound. The item cast throws ClassCastException if the item's
        // kind does not match the binding.
        if (binding instanceof ListItemChannelCategoryBinding) {
            ((ListItemChannelCategoryBinding) binding).setItem((ChannelCategory) item);
            ((ListItemChannelCategoryBinding) binding).setCallback(clickCallback);
        } else if (binding instanceof BaseHorizontalChannelsBinding) {
            ((BaseHorizontalChannelsBinding) binding).setItem((CustomStreamCategory) item);
            ((BaseHorizontalChannelsBinding) binding).setCallback(streamItemCallback);
        }
    }
}
