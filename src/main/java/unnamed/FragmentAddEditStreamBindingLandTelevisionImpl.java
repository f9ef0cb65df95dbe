/*
 * Binds the landscape television layout of the add/edit stream screen, adding nothing to
 * FragmentAddEditStreamBindingImpl.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the land-television fragment_add_edit_stream: the same views under the same tags.
 */
public final class FragmentAddEditStreamBindingLandTelevisionImpl extends FragmentAddEditStreamBindingImpl {
    public FragmentAddEditStreamBindingLandTelevisionImpl(DataBindingComponent component, View view) {
        super(component, view);
    }
}
