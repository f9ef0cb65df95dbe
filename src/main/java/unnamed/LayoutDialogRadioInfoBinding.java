/*
 * Binds the radio info dialog layout to one RadioEntity. The constructor maps the tagged views
 * into slots 1 to 5 and schedules the first pass. Setting a radio marks the binding dirty and
 * requests a rebind. executeBindings then writes icon, name, genre/region/bitrate, location and
 * url from that radio, and a synchronized dirty flag tracks pending work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

/**
 * Binding of layout_dialog_radio_info, variable radio (10): 1 icon, 2 name, 3 genre/region/bitrate,
 * 4 location, 5 stream address.
 */
public final class LayoutDialogRadioInfoBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView name;
    public final TextView info;
    public final TextView location;
    public final TextView url;
    private RadioEntity radio;
    private boolean dirty = true;

    public LayoutDialogRadioInfoBinding(DataBindingComponent component, View root) {
        // mapBindings returns 6 slots: slot 0 is the root and slots 1 to 5 hold the five views the
        // private constructor casts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
    }

    private LayoutDialogRadioInfoBinding(DataBindingComponent component, View root, Object[] views) {
        // No local field slots, so changes inside the RadioEntity are not observed. Only a new
        // setRadio call refreshes the views.
        super(component, root, 0);
        icon = (ImageView) views[1];
        name = (TextView) views[2];
        info = (TextView) views[3];
        location = (TextView) views[4];
        url = (TextView) views[5];
        root.setTag(R.id.dataBinding, this);
        // The first pass is scheduled here, so views fill once a radio is set.
        invalidateAll();
    }

    public static LayoutDialogRadioInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_radio_info, root, attachToRoot);
    }

    public void setRadio(RadioEntity radio) {
        this.radio = radio;
        invalidateAll();
    }

    public RadioEntity getRadio() {
        return radio;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a setRadio during the pass marks the binding dirty again.
        synchronized (this) {
            dirty = false;
        }
        RadioEntity item = radio;
        // With no radio the views are left untouched and keep whatever they showed last.
        if (item == null) {
            return;
        }
        RadioViewBindingsKt.loadRadioIconPlain(icon, item.icon);
        TextBindingUtils.setText(name, item.name);
        RadioViewBindingsKt.setGenreRegionBitrateText(info, item);
        TextBindingUtils.setText(location, item.location);
        TextBindingUtils.setText(url, item.url);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 10 is accepted. Another id returns false, and an object that is not a
        // RadioEntity makes the cast throw.
        if (variableId != 10) {
            return false;
        }
        setRadio((RadioEntity) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the same lock executeBindings and hasPendingBindings use, so a
            // rebind request on another thread is not lost.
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
