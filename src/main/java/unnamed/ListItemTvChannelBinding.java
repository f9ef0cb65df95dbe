/*
 * Binds a TV channel row immediately on setItem rather than through dirty flags: executeBindings,
 * invalidateAll and hasPendingBindings do nothing. The listeners are attached once in the
 * constructor and read mItem and mCallback at click time. As a result, setCallback needs no rebind
 * and the setters can be called in any order. The show view may be missing, and is then skipped.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.BR;
import com.sollevel.tvradio_gr.R;

/**
 * Base of the six list_item_tv_channel_* bindings: logo, name, current show (the EPG rows) and
 * favourite button; variables item and callback. A click plays, a long click opens the menu.
 */
public abstract class ListItemTvChannelBinding extends ViewDataBinding {
    public final View itemLayout;
    public final ImageView ivLogo;
    public final TextView tvName;
    public final TextView tvShow;
    public final ImageButton bFavorite;

    protected TvChannelEpg mItem;
    protected TvChannelCallbacks mCallback;

    protected ListItemTvChannelBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        itemLayout = root;
        // Views are found by id on the root; tvShow is null in layouts without that view, which
        // the null checks below allow for.
        ivLogo = root.findViewById(R.id.ivLogo);
        tvName = root.findViewById(R.id.tvName);
        tvShow = root.findViewById(R.id.tvShow);
        bFavorite = root.findViewById(R.id.bFavorite);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A click passes the inner channel, while the long-press, favourite and EPG taps pass the
        // wrapper.
        root.setOnClickListener(v -> { if (mCallback != null && mItem != null) mCallback.onChannelClick(mItem.channel); });
        // The press is not consumed until both the item and the callback are set.
        root.setOnLongClickListener(v -> mCallback != null && mItem != null && mCallback.onChannelLongClick(v, mItem));
        bFavorite.setOnClickListener(v -> { if (mCallback != null && mItem != null) mCallback.onFavoriteClick(mItem); });
        if (tvShow != null) {
            tvShow.setOnClickListener(v -> { if (mCallback != null && mItem != null) mCallback.onEpgInfoClick(mItem); });
        }
    }

    public void setItem(TvChannelEpg item) {
        mItem = item;
        notifyPropertyChanged(BR.item);
        bindItem();
    }

    public void setCallback(TvChannelCallbacks callback) {
        mCallback = callback;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((TvChannelEpg) variable);
        } else if (BR.listener == variableId) {
            setCallback((TvChannelCallbacks) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    private void bindItem() {
        TvChannelEpg item = mItem;
        // A null item leaves the previous row's content in place.
        if (item == null) {
            return;
        }
        tvName.setText(item.channel.name);
        ViewExtensions.loadImage(ivLogo, item.channel.icon);
        // Both the icon and the selected state follow isFavorite.
        bFavorite.setImageResource(item.channel.isFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        bFavorite.setSelected(item.channel.isFavorite);
        if (tvShow != null) {
            // When there is no current show, the line is cleared.
            tvShow.setText(item.currentShow != null ? item.currentShow.getTitle() : null);
        }
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
