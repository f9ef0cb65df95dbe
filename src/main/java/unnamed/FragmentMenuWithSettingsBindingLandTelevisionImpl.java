/*
 * Reuses the landscape menu binding as is, so the television layout must hold every id in ROWS and
 * all three included rows.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the landscape television fragment_menu_with_settings: the same rows as landscape. */
public final class FragmentMenuWithSettingsBindingLandTelevisionImpl extends FragmentMenuWithSettingsBindingLandImpl {
    public FragmentMenuWithSettingsBindingLandTelevisionImpl(DataBindingComponent component, View view) {
        super(component, view);
    }
}
