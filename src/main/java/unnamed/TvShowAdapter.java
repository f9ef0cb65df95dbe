/*
 * List adapter that mixes TvShow rows with rows handled by its AdListAdapter base. getItemViewType
 * marks TvShow items as type 1 and leaves other items to the base class. createBinding inflates
 * the show layout for type 1 and one of two banner layouts for type 100. bind gives each show
 * binding its show and the shared callback and passes every other binding to the base. The
 * DiffUtil callback built in the constructor decides which rows changed when a new list arrives.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevel.tvradio_gr.R;

import kotlin.jvm.internal.Intrinsics;

public final class TvShowAdapter extends AdListAdapter<Object> {

    public final TvShowCallback callback;

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int layout;
        // Type 1 comes from getItemViewType() for TvShow items; type 100 is an ad row whose layout size follows
        // bigAds.
        if (viewType == 1) {
            layout = R.layout.list_item_tv_show;
        } else if (viewType == 100) {
            layout = bigAds ? R.layout.list_item_banner_ad : R.layout.list_item_banner_ad_small;
        } else {
            layout = 0;
        }

        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(this)");
        // attachToParent is false because the RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            par…          false\n        )");
        return binding;
    }


    public TvShowAdapter(TvShowCallback callback, AdsManager adsLoader, String tag, AdListFrequency config) {
        // areItemsTheSame() matches rows by show id and areContentsTheSame() by full equality. A pair that is not two TvShows
        // never matches, so ad rows are always rebound.
        super(adsLoader, tag, config, new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                if (oldItem instanceof TvShow && newItem instanceof TvShow) {
                    // areEqual is null-safe, so two shows that both have a null id count as the
                    // same item.
                    return Intrinsics.areEqual(((TvShow) oldItem).showId, ((TvShow) newItem).showId);
                } else {
                    return false;
                }
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                if (oldItem instanceof TvShow && newItem instanceof TvShow) {
                    // Whole shows are compared with equals, null-safe, so any changed field causes
                    // a rebind.
                    return Intrinsics.areEqual(oldItem, newItem);
                } else {
                    return false;
                }
            }
        });
        // These checks run after the super call; a null callback or adsLoader still throws before
        // the adapter is used.
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(adsLoader, "adsLoader");
        this.callback = callback;
    }


    @Override
    public final int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof TvShow) {
            return 1;
        } else {
            // Other items get the base class's type, which createBinding treats as an ad row when
            // it is 100.
            return super.getItemViewType(position);
        }
    }


    @Override
    public final void bind(ViewDataBinding binding, Object item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Dispatch goes by binding class, so a show binding casts its item to TvShow.
        if (binding instanceof ListItemTvShowBinding) {
            ListItemTvShowBinding tvBinding = (ListItemTvShowBinding) binding;
            tvBinding.setTvShow(((TvShow) item));
            tvBinding.setCallback(callback);
        } else {
            // Every non-show binding is filled by the base class.
            super.bind(binding, item);
        }
    }


}
