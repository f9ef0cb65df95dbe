/*
 * Reuses the default intro page binding unchanged, so the landscape layout is mapped through the
 * same id table and slot indices.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The landscape fragment_intro_page has the same views and ids as the default one.
 */
public final class FragmentIntroPageBindingLandImpl extends FragmentIntroPageBindingImpl {
    public FragmentIntroPageBindingLandImpl(DataBindingComponent component, View view) {
        super(component, view);
    }
}
