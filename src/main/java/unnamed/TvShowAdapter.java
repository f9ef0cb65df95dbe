package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

/**
 * Mixes TvShow rows (view type 1) with banner ad rows (view type 100), which the base class
 * handles.
 */
public final class TvShowAdapter extends AdListAdapter<Object> {

    public final TvShowCallback callback;

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        Intrinsics.f(parent, "parent");
        int layout;
        // Type 1 comes from e() for TvShow items; type 100 is an ad row whose layout size follows
        // bigAds.
        if (viewType == 1) {
            layout = R.layout.list_item_tv_show;
        } else if (viewType == 100) {
            layout = bigAds ? R.layout.list_item_banner_ad : R.layout.list_item_banner_ad_small;
        } else {
            layout = 0;
        }

        Context context = parent.getContext();
        Intrinsics.e(context, "parent.context");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.e(layoutInflater, "from(this)");
        ViewDataBinding binding = a80.a(null, layoutInflater.inflate(layout, parent, false), layout);
        Intrinsics.e(binding, "inflate(\n            par…          false\n        )");
        return binding;
    }


    public TvShowAdapter(TvShowCallback callback, AdsManager adsLoader, String tag, AdListFrequency config) {
        // b() matches rows by show id and a() by full equality. A pair that is not two TvShows
        // never matches, so ad rows are always rebound.
        super(adsLoader, tag, config, new androidx.recyclerview.widget.o.e<Object>() {
            @Override
            public boolean b(Object oldItem, Object newItem) {
                if (oldItem instanceof TvShow && newItem instanceof TvShow) {
                    return Intrinsics.a(((TvShow) oldItem).id, ((TvShow) newItem).id);
                } else {
                    return false;
                }
            }

            @Override
            public boolean a(Object oldItem, Object newItem) {
                if (oldItem instanceof TvShow && newItem instanceof TvShow) {
                    return Intrinsics.a(oldItem, newItem);
                } else {
                    return false;
                }
            }
        });
        Intrinsics.f(callback, "callback");
        Intrinsics.f(adsLoader, "adsLoader");
        this.callback = callback;
    }


    @Override
    public final int e(int position) {
        // Only TvShow items get type 1; every other item takes the base class's type.
        Object item = getItem(position);
        if (item instanceof TvShow) {
            return 1;
        } else {
            return super.e(position);
        }
    }


    @Override
    public final void bindItem(ViewDataBinding binding, Object item) {
        Intrinsics.f(binding, "binding");
        Intrinsics.f(item, "item");
        // The binding's class follows the view type, so an item reaching this branch is a TvShow.
        if (binding instanceof ListItemTvShowBinding) {
            ListItemTvShowBinding tvBinding = (ListItemTvShowBinding) binding;
            tvBinding.setTvShow(((TvShow) item));
            tvBinding.setCallback(callback);
        } else {
            super.bindItem(binding, item);
        }
    }


}
