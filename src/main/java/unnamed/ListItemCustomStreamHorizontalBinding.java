package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

/**
 * Binding of list_item_custom_stream_horizontal: a custom-stream card of the TV overview; a click
 * opens the stream, a long press opens its menu.
 */
public class ListItemCustomStreamHorizontalBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView urlView;
    private CustomStream stream;
    private StreamItemCallback callback;

    public ListItemCustomStreamHorizontalBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleView = root.findViewById(R.id.titleView);
        urlView = root.findViewById(R.id.urlView);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        root.setOnClickListener(v -> { if (callback != null && stream != null) callback.onClick(stream); });
        root.setOnLongClickListener(v -> callback != null && stream != null && callback.onLongPress(v, stream));
    }

    public void setStream(CustomStream stream) {
        this.stream = stream;
        titleView.setText(stream.getName());
        urlView.setText(stream.getUrl());
    }

    public void setCallback(StreamItemCallback callback) {
        this.callback = callback;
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
