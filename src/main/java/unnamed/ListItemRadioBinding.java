/*
 * Binds a station row from two variables using a single dirty flag: either setter, or setVariable
 * with id 10 or 2, stores the value and invalidates everything. executeBindings then rewrites the
 * icon, name, detail text and favourite state. It also attaches fresh listeners that capture the
 * station and listener of that pass. The detail and info views may be absent, as in the compact
 * row, and are skipped when null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevel.feature_radio_list.RadioItemListener;
import com.sollevel.tvradio_gr.R;

/**
 * Binding of a station row (list_item_radio and its compact form): variables radio (10) and
 * listener (2). Views: 0 the card, 1 icon, 2 name, 3 genre/region/bitrate (not in the compact
 * row), 4 favourite, 5 info.
 */
public class ListItemRadioBinding extends ViewDataBinding {
    public final View card;
    public final ImageView icon;
    public final TextView name;
    public final TextView info;
    public final ImageView favoriteButton;
    public final ImageView infoButton;
    protected RadioEntity radio;
    protected RadioItemListener listener;
    private boolean dirty = true;

    public ListItemRadioBinding(DataBindingComponent component, View root) {
        // Six views found by binding tag; a slot stays null when the layout lacks that view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
    }

    private ListItemRadioBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        card = (View) views[0];
        icon = (ImageView) views[1];
        name = (TextView) views[2];
        info = (TextView) views[3];
        favoriteButton = (ImageView) views[4];
        infoButton = (ImageView) views[5];
        // Null slots are skipped because not every layout has all six views.
        for (Object view : views) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a setter called during this pass marks the row dirty again.
            dirty = false;
        }
        RadioEntity item = radio;
        RadioItemListener actions = listener;
        // With no station nothing is touched, so the views and listeners from the last bound
        // station stay in place.
        if (item == null) {
            return;
        }
        RadioViewBindingsKt.loadRadioIconPlain(icon, item.icon);
        TextBindingUtils.setText(name, item.name);
        if (info != null) {
            RadioViewBindingsKt.setGenreRegionBitrateText(info, item);
        }
        ViewBindingUtils.setFavoriteState(favoriteButton, item.favorite);
        // The lambdas capture this pass's station and listener, so a new listener only takes
        // effect after the next pass.
        card.setOnClickListener(v -> { if (actions != null) actions.onRadioClick(item); });
        card.setOnLongClickListener(v -> {
            if (actions != null) actions.onLongClick(v, item);
            // The long press is consumed exactly when a listener exists.
            return actions != null;
        });
        favoriteButton.setOnClickListener(v -> { if (actions != null) actions.onFavoriteClick(item); });
        if (infoButton != null) {
            infoButton.setOnClickListener(v -> { if (actions != null) actions.onInfoClick(item); });
        }
    }

    public void setRadio(RadioEntity radio) {
        this.radio = radio;
        // Any change rebinds every view, because there is one flag rather than one per variable.
        invalidateAll();
    }

    public void setListener(RadioItemListener listener) {
        this.listener = listener;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 10) {
            setRadio((RadioEntity) variable);
        } else if (variableId == 2) {
            setListener((RadioItemListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
