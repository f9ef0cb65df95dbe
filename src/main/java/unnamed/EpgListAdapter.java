/*
 * Shows GuideChannel items as list rows inflated from the list_item_epg layout through data
 * binding. The base class diffs each submitted list with the item callback given to its
 * constructor: rows match by id and count as unchanged when the channels are equal. For each row,
 * createViewBinding inflates a binding, then bindItem sets the channel and the shared selection
 * listener on it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.sollevel.tvradio_gr.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EpgListAdapter extends ListAdapterBase<GuideChannel> {

    public final ChannelSelectListener callback;

    public EpgListAdapter(ChannelSelectListener callback) {
        super(new DiffUtil.ItemCallback<GuideChannel>() {
            // same contents
            @Override
            public final boolean areContentsTheSame(GuideChannel t, GuideChannel t2) {
                GuideChannel oldItem = (GuideChannel) t;
                GuideChannel newItem = (GuideChannel) t2;
                // Compared with equals, so a change in any field makes the list rebind that row.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            // same item
            @Override
            public final boolean areItemsTheSame(GuideChannel t, GuideChannel t2) {
                GuideChannel oldItem = (GuideChannel) t;
                GuideChannel newItem = (GuideChannel) t2;
                // Identity rests on the id alone, so a channel whose other fields change keeps its
                // row and is rebound rather than removed and re-added.
                return oldItem.getId() == newItem.getId();
            }
        });
        // The null check can only come after super, because Java requires the super call to run
        // first.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public final ViewDataBinding createViewBinding(ViewGroup parent, int objectFieldDepth) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(this)");
        DataBinderMapperImpl defaultComponent = BindingUtils.mapper;
        // Passing false for attachToParent leaves adding the row view to the parent to the list
        // itself.
        ViewDataBinding inflate = BindingUtils.bind(null, layoutInflater.inflate(R.layout.list_item_epg, parent, false), R.layout.list_item_epg);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            par\u2026          false\n        )");
        return inflate;
    }

    @Override
    public final void bindItem(ViewDataBinding viewDataBinding, Object obj) {
        GuideChannel item = (GuideChannel) obj;
        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast assumes every binding came from createViewBinding; any other binding type
        // throws ClassCastException.
        EpgItemBinding itemBinding = (EpgItemBinding) viewDataBinding;
        itemBinding.setItem(item);
        itemBinding.setCallback(this.callback);
    }

    /** Shows the list, then runs onCommitted once it is in place. */
    public final void submit(List<GuideChannel> list, Function0 onCommitted) {
        submitList(list, onCommitted);
    }
}
