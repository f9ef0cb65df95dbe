package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

public final class EpgListAdapter extends ListAdapterBase {

    public final EpgItemListener callback;

    public EpgListAdapter(EpgItemListener callback) {
        super(new androidx.recyclerview.widget.o.e() {
            // same contents
            @Override
            public final boolean a(Object t, Object t2) {
                EpgItem oldItem = (EpgItem) t;
                EpgItem newItem = (EpgItem) t2;
                return Intrinsics.a(oldItem, newItem);
            }

            // same item
            @Override
            public final boolean b(Object t, Object t2) {
                EpgItem oldItem = (EpgItem) t;
                EpgItem newItem = (EpgItem) t2;
                return oldItem.id == newItem.id;
            }
        });
        Intrinsics.f(callback, "callback");
        this.callback = callback;
    }

    @Override
    public final ViewDataBinding createViewBinding(ViewGroup parent, int objectFieldDepth) {
        Intrinsics.f(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.e(context, "parent.context");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.e(layoutInflater, "from(this)");
        DataBinderMapperImpl defaultComponent = BindingUtils.defaultComponent;
        ViewDataBinding inflate = BindingUtils.bind(null, layoutInflater.inflate(R.layout.list_item_epg, parent, false), R.layout.list_item_epg);
        Intrinsics.e(inflate, "inflate(\n            par\u2026          false\n        )");
        return inflate;
    }

    @Override
    public final void bindItem(ViewDataBinding viewDataBinding, Object obj) {
        EpgItem item = (EpgItem) obj;
        Intrinsics.f(viewDataBinding, "binding");
        Intrinsics.f(item, "item");
        EpgItemBinding itemBinding = (EpgItemBinding) viewDataBinding;
        itemBinding.setItem(item);
        itemBinding.setCallback(this.callback);
    }
}
