/*
 * Binds a category row directly in its setters rather than through dirty flags. setItem writes the
 * title and hands the category's channel group to the horizontal list, and setCallback passes the
 * callback on to that list. setVariable refuses every id and executeBindings is empty, so the two
 * setters are the only way in, and each call updates the views right away.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevel.feature_tv_channel_list.tv.HorizontalChannelsListView;
import com.sollevel.tvradio_gr.R;

/**
 * Binding of list_item_channel_category: a genre (or favourites) row of the TV overview, its
 * title and its horizontal list of channel cards; variables item and callback.
 */
public class ListItemChannelCategoryBinding extends ViewDataBinding {
    public final TextView titleView;
    public final HorizontalChannelsListView channelsList;
    private ChannelCategory item;
    private SelectionCallback callback;

    public ListItemChannelCategoryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleView = root.findViewById(R.id.titleView);
        channelsList = root.findViewById(R.id.channelsList);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public void setItem(ChannelCategory item) {
        this.item = item;
        // A null item leaves the previous title and channels in place.
        if (item != null) {
            // Rows are titled as the phone's genre tabs: format_genre_<key> with the count.
            Context context = titleView.getContext();
            // getIdentifier returns 0 when no string has that name; for example, a category named
            // news looks up format_genre_news and, if that is absent, falls back to
            // format_genre_other.
            int genre = context.getResources().getIdentifier("format_genre_" + item.getName(), "string",
                    context.getPackageName());
            // Favourites get a fixed title without a count; every other category has its count
            // filled into the format string.
            titleView.setText("favorites".equals(item.getName()) ? context.getString(R.string.title_favorites)
                    : context.getString(genre != 0 ? genre : R.string.format_genre_other, item.getCount()));
            channelsList.setChannels(item.getGroup());
        }
    }

    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
        channelsList.setCallback(callback);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
