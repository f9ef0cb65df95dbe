/*
 * Binds the info row layout's title and subtitle views, which it finds by id and exposes. It has
 * no variables and writes no values. Its dirty flags only let the data binding framework see one
 * empty pass after construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

/** Binding of layout_info_item_with_subtitle: a row's title and subtitle, set by the layout that includes it. */
public final class LayoutInfoItemWithSubtitleBindingImpl extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    /**
     * Starts at -1 so the binding counts as pending even before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public LayoutInfoItemWithSubtitleBindingImpl(DataBindingComponent component, View view) {
        super(component, view, 0);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSubtitle = view.findViewById(R.id.tvSubtitle);
        view.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending for hasPendingBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag. Title and subtitle keep whatever text is set on them
            // directly.
            dirtyFlags = 0;
        }
    }
}
