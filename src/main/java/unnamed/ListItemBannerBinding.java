/*
 * Holds the container of a banner row, found by id on the root, with nothing else to bind:
 * variables are refused, no field is observed and executeBindings does nothing, so a rebind
 * request never changes the view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

/**
 * Binding of a banner row (list_item_banner_ad and list_item_banner_ad_small): no variables, one
 * container the row's ad view is put in.
 */
public final class ListItemBannerBinding extends ViewDataBinding {
    public final FrameLayout adContainer;

    public ListItemBannerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.adContainer = root.findViewById(R.id.adContainer);
        root.setTag(null);
        // The root's plain tag is cleared and the binding is stored under the data-binding key,
        // where lookups from the view find it.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
