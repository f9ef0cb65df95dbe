/*
 * Shows a sorting's label in a row whose root is the text view. setSortOption stores the option
 * and binds at once, and executeBindings looks up the label resource for it. setVariable refuses
 * every id, so the setter is the only way in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevel.tvradio_gr.R;

/** Binding of list_item_sort: the sorting's label in the root text view. */
public final class ListItemSortBinding extends ViewDataBinding {
    public final TextView label;
    private Sorting sortOption;
    private boolean dirty = true;

    public ListItemSortBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        label = (TextView) root;
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setSortOption(Sorting sortOption) {
        this.sortOption = sortOption;
        // The dialog's list shows the row as soon as the adapter returns it.
        invalidateAll();
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // A result of 0 leaves the text as it was, which on a reused row is the previous option's
        // label.
        int text = RadioListViews.sortingLabel(sortOption);
        if (text != 0) {
            label.setText(text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
