/*
 * Binds a custom-stream card of the horizontal list directly in its setters: setCardState writes
 * the name and URL at once, and setViewModel only stores the callback. setVariable refuses every
 * id and the binding methods are empty, so the setters are the only way in.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.sollevel.tvradio_gr.R;

/**
 * Binding of list_item_custom_stream_horizontal: a custom-stream card of the TV overview (name and
 * URL, no detail line); a click opens the stream, a long press opens its menu.
 */
public class ListItemCustomStreamHorizontalBinding extends RadioCardBinding {

    public ListItemCustomStreamHorizontalBinding(DataBindingComponent component, View root) {
        // The root doubles as the card, and the fourth view passed up is null.
        super(component, root, (MaterialCardView) root, root.findViewById(R.id.titleView), root.findViewById(R.id.urlView), null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Listeners are set once and read stateModel and cardState at click time, so the setters
        // can be called in any order.
        root.setOnClickListener(v -> { if (stateModel != null && cardState != null) stateModel.onClick(cardState); });
        // Returns false, leaving the press unconsumed, until both the callback and the stream are
        // set.
        root.setOnLongClickListener(v -> stateModel != null && cardState != null && stateModel.onLongPress(v, cardState));
    }

    @Override
    public void setCardState(CustomStream stream) {
        this.cardState = stream;
        titleText.setText(stream.getName());
        subtitleText.setText(stream.getUrl());
    }

    @Override
    public void setViewModel(StreamItemCallback callback) {
        this.stateModel = callback;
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
