package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.o;

import com.sollevel.tvradio_gr.R;

public final class CategoryListAdapter extends ListAdapterBase<Object> {

    public final SelectionCallback clickCallback;
    public final StreamItemCallback streamItemCallback;

    public CategoryListAdapter(
            SelectionCallback clickCallback,
            StreamItemCallback streamItemCallback
    ) {
        // The pair of checks handles mixed lists. If two items differ in type, or are neither
        // category type, both checks return false.
        super(new o.e<Object>() {
            @Override
            public boolean a(Object oldItem, Object newItem) {
                boolean result;
                if (oldItem instanceof ChannelCategory && newItem instanceof ChannelCategory) {
                    result = hm1.a((ChannelCategory) oldItem, (ChannelCategory) newItem);
                } else {
                    if (oldItem instanceof StreamCategory && newItem instanceof StreamCategory) {
                        result = hm1.a((StreamCategory) oldItem, (StreamCategory) newItem);
                    } else {
                        result = false;
                    }
                }

                return result;
            }

            @Override
            public boolean b(Object oldItem, Object newItem) {
                boolean result;
                if (oldItem instanceof ChannelCategory && newItem instanceof ChannelCategory) {
                    result = hm1.a(
                            ((ChannelCategory) oldItem).id,
                            ((ChannelCategory) newItem).id
                    );
                } else {
                    if (oldItem instanceof StreamCategory && newItem instanceof StreamCategory) {
                        result = hm1.a(
                                ((StreamCategory) oldItem).id,
                                ((StreamCategory) newItem).id
                        );
                    } else {
                        result = false;
                    }
                }

                return result;
            }
        });
        // These checks come after super because Java requires super to run first.
        hm1.f(clickCallback, "callback");
        hm1.f(streamItemCallback, "streamItemCallback");
        this.clickCallback = clickCallback;
        this.streamItemCallback = streamItemCallback;
    }

    @Override
    public final int e(final int position) {
        // Only StreamCategory gets view type 0. Every other item, including ChannelCategory, gets
        // 1.
        return getItem(position) instanceof StreamCategory ? 0 : 1;
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        final int layoutId;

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

        hm1.f(parent, "parent");
        Context context = parent.getContext();
        hm1.e(context, "parent.context");
        LayoutInflater inflater =
                LayoutInflater.from(context);
        hm1.e(inflater, "from(this)");
        final DataBinderMapperImpl mapper = a80.a;

        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // view.
        View inflate = inflater.inflate(
                layoutId,
                parent,
                false
        );
        ViewDataBinding dataBinding = a80.a(
                null,
                inflate,
                layoutId
        );

        hm1.e(dataBinding, "inflate(\n            par…          false\n        )");
        return dataBinding;
    }

    @Override
    public final void bind(ViewDataBinding binding, Object item) {
        hm1.f(binding, "binding");
        hm1.f(item, "item");
        // The binding type decides how item is cast, so an item of the wrong type throws
        // ClassCastException. A binding of neither type gets nothing bound.
        if (binding instanceof ListItemChannelCategoryBinding) {
            ((ListItemChannelCategoryBinding) binding).setItem((ChannelCategory) item);
            ((ListItemChannelCategoryBinding) binding).setCallback(clickCallback);
        } else if (binding instanceof ListItemStreamCategoryBinding) {
            ((ListItemStreamCategoryBinding) binding).setItem((StreamCategory) item);
            ((ListItemStreamCategoryBinding) binding).setCallback(streamItemCallback);
        }
    }
}
