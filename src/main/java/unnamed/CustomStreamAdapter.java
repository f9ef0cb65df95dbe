package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

public final class CustomStreamAdapter extends ListAdapterBase {
    public final CustomStreamCallback callback;

    /**
     * Items match in b by id alone and in a by full equality. Example: the same id with a changed
     * name passes b but fails a.
     */
    public CustomStreamAdapter(final CustomStreamCallback callback) {
        KotlinChecks.checkNotNullParameter(callback, "callback");
        super(new androidx.recyclerview.widget.o.e() {
            @Override
            public final boolean a(final Object oldItem, final Object newItem) {
                return KotlinChecks.areEqual((CustomStream)oldItem, (CustomStream)newItem);
            }

            @Override
            public final boolean b(final Object oldItem, final Object newItem) {
                final CustomStream customStream = (CustomStream)oldItem;
                final CustomStream customStream2 = (CustomStream)newItem;
                return customStream.id == customStream2.id;
            }
        });
        this.callback = callback;
    }

    @Override
    public final ViewDataBinding createBinding(final ViewGroup viewGroup, final int viewType) {
        KotlinChecks.checkNotNullParameter(viewGroup, "parent");
        final Context context = viewGroup.getContext();
        KotlinChecks.checkNotNullExpressionValue(context, "parent.context");
        final LayoutInflater inflater = LayoutInflater.from(context);
        KotlinChecks.checkNotNullExpressionValue(inflater, "from(this)");
        final DataBinderMapperImpl mapper = BindingUtils.mapper;
        // attachToRoot is false because the RecyclerView adds the item view itself.
        final ViewDataBinding binding = BindingUtils.bind(null, inflater.inflate(R.layout.list_item_custom_stream, viewGroup, false), R.layout.list_item_custom_stream);
        KotlinChecks.checkNotNullExpressionValue(binding, "inflate(\n            par…          false\n        )");
        return binding;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void bind(final ViewDataBinding viewDataBinding, final Object item) {
        final CustomStream customStream = (CustomStream)item;
        KotlinChecks.checkNotNullParameter(viewDataBinding, "binding");
        KotlinChecks.checkNotNullParameter(customStream, "item");
        ListItemCustomStreamBinding itemBinding;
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
