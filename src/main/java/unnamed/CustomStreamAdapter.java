/*
 * Shows custom streams in a RecyclerView through ListAdapterBase, which gets a DiffUtil item
 * callback to work out which rows changed when a new list is submitted. createBinding inflates one
 * list_item_custom_stream row per view holder, and bind later fills that row with its CustomStream
 * and the adapter's callback through data binding. Every row gets the same callback instance,
 * which is fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevel.tvradio_gr.R;

import kotlin.jvm.internal.Intrinsics;

public final class CustomStreamAdapter extends ListAdapterBase<CustomStream> {
    /**
     * Handed to each bound row so row views can report actions on their stream; final, so all rows
     * share it for the adapter's lifetime.
     */
    public final CustomStreamCallback callback;

    /**
     * Items match in areItemsTheSame by id alone and in areContentsTheSame by full equality.
     * Example: the same id with a changed name passes the first but fails the second.
     */
    public CustomStreamAdapter(final CustomStreamCallback callback) {
        super(new DiffUtil.ItemCallback<CustomStream>() {
            @Override
            public final boolean areContentsTheSame(final CustomStream oldItem, final CustomStream newItem) {
                return Intrinsics.areEqual((CustomStream)oldItem, (CustomStream)newItem);
            }

            @Override
            public final boolean areItemsTheSame(final CustomStream oldItem, final CustomStream newItem) {
                final CustomStream customStream = (CustomStream)oldItem;
                final CustomStream customStream2 = (CustomStream)newItem;
                return customStream.getId() == customStream2.getId();
            }
        });
        // The check comes after super because a constructor must call super first; a null callback
        // throws here before the field is set.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public final ViewDataBinding createBinding(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        final LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
        final DataBinderMapperImpl mapper = BindingUtils.mapper;
        // Inflated with attach set to false because the RecyclerView attaches rows itself; the
        // layout id is passed again so the binding is created for that layout.
        final ViewDataBinding binding = BindingUtils.bind(null, inflater.inflate(R.layout.list_item_custom_stream, viewGroup, false), R.layout.list_item_custom_stream);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            par…          false\n        )");
        return binding;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void bind(final ViewDataBinding viewDataBinding, final CustomStream item) {
        final CustomStream customStream = (CustomStream)item;
        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        Intrinsics.checkNotNullParameter(customStream, "item");
        ListItemCustomStreamBinding itemBinding;
        // A binding of any other type leaves itemBinding null, so bind does nothing for it instead
        // of failing on a cast.
        if (viewDataBinding instanceof ListItemCustomStreamBinding) {
            itemBinding = (ListItemCustomStreamBinding)viewDataBinding;
        }
        else {
            itemBinding = null;
        }
        if (itemBinding != null) {
            itemBinding.setItem(customStream);
            itemBinding.setCallback(callback);
        }
    }
}
