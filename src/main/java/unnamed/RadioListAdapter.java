/*
 * List adapter for radio entries that chooses a regular or compact row layout for each item from
 * listViewType and binds the entry and a shared listener into data-binding variables.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevel.feature_radio_list.RadioItemListener;
import com.sollevel.tvradio_gr.R;

import kotlin.jvm.internal.Intrinsics;

public final class RadioListAdapter extends ListAdapterBase<RadioEntity> {
    public final RadioItemListener itemCallback;
    public ListViewType listViewType;

    public RadioListAdapter(RadioItemListener callback) {
        // DiffUtil treats two entries as the same row when their ids match and redraws it only
        // when the entries are unequal, so an edited entry with the same id updates in place.
        super(new DiffUtil.ItemCallback<RadioEntity>() {
            @Override
            public final boolean areContentsTheSame(RadioEntity oldItem, RadioEntity newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(RadioEntity oldItem, RadioEntity newItem) {
                return oldItem.id == newItem.id;
            }
        });
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.itemCallback = callback;
        // The initial layout mode.
        this.listViewType = ListViewType.COMPACT_GRID;
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int layoutId = R.layout.list_item_radio;
        // View type 1 maps to the regular layout and 2 to the compact one; any other value,
        // including 0 for an empty slot, maps to the unknown layout.
        if (i != 1) {
            layoutId = i != 2 ? R.layout.list_item_unknown : R.layout.list_item_radio_compact;
        }
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(this)");
        // attachToParent is false because the RecyclerView attaches item views itself.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            par…          false\n        )");
        return binding;
    }

    @Override
    public final int getItemViewType(int i) {
        // getItem may return null for an empty slot, which gets view type 0.
        RadioEntity radioEntity = getItem(i);
        int viewType = 0;
        if (radioEntity != null) {
            viewType = 1;
            // The layout mode with ordinal 2 shows the compact item layout.
            if (this.listViewType.ordinal() == 2) {
                return 2;
            }
        }
        return viewType;
    }

    @Override
    public final void bindItem(ViewDataBinding binding, Object obj) {
        RadioEntity radioEntity = (RadioEntity) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(radioEntity, "item");
        // The entry and the listener go under variable ids 10 and 2, and the same ids are used
        // whichever layout was inflated.
        binding.setVariable(10, radioEntity);
        binding.setVariable(2, this.itemCallback);
    }
}
