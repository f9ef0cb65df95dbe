/*
 * Base of the main fragment's binding, which has no view fields and no variables; it only forwards
 * the observed-field count.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_main, which has no variables and no views of its own.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    protected FragmentMainBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
