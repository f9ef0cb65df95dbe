/*
 * Binds the landscape layout of the add/edit stream screen, with the behaviour of
 * FragmentAddEditStreamBindingImpl unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the land fragment_add_edit_stream: the same views under the same tags.
 */
public final class FragmentAddEditStreamBindingLandImpl extends FragmentAddEditStreamBindingImpl {
    public FragmentAddEditStreamBindingLandImpl(DataBindingComponent component, View view) {
        super(component, view);
    }
}
