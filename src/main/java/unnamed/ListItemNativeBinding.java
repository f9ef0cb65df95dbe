/*
 * Holds the container a native ad view goes into. Subclasses supply that container, and with no
 * observed fields there is nothing to bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a native-ad row: the container its ad view is put in.
 */
public abstract class ListItemNativeBinding extends ViewDataBinding {
    public final ViewGroup adContainer;

    protected ListItemNativeBinding(DataBindingComponent component, View root, ViewGroup adContainer) {
        super(component, root, 0);
        this.adContainer = adContainer;
    }
}
