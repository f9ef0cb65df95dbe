/*
 * Wraps the app's data binding mapper so views already in the hierarchy can be bound by layout id.
 * bind handles a single root view. bindToAddedViews works out which of a parent's children were
 * just added, then uses either the single-root call or the multi-root call of the mapper.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds views that are already inflated to the binding class of their layout, through the
 * app-level mapper.
 */
public final class BindingUtils {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private BindingUtils() {
    }

    public static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        return mapper.getDataBinder(component, root, layoutId);
    }

    /**
     * Binds the children of parent from startChildren on: one child is bound as a layout root,
     * several as the roots of a merge layout.
     */
    public static ViewDataBinding bindToAddedViews(DataBindingComponent component, ViewGroup parent, int startChildren, int layoutId) {
        // Callers record parent.getChildCount() before inflating and pass it as startChildren.
        // Example: 3 children before and 5 after gives childrenAdded 2, the children at indexes 3
        // and 4.
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        // A single new child is the last one, and it is bound as the layout root.
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(endChildren - 1), layoutId);
        }
        // A childrenAdded of zero gives an empty array, and a negative value throws
        // NegativeArraySizeException, so at least one child must have been added.
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return mapper.getDataBinder(component, children, layoutId);
    }
}
