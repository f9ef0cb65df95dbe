/*
 * Declares the settings menu's three variables and also exposes them under the menu's names:
 * viewModel is settings, aboutCallback is presenter, and settingsCallback is dialogListener. The
 * alias setters forward to the abstract setters, so a subclass handles dirty bits in one place.
 * The alias getters cast the stored fields back.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_menu_with_settings: variables settings, presenter and dialogListener, which
 * the menu sets as viewModel, aboutCallback and settingsCallback.
 */
public abstract class FragmentMenuWithSettingsBinding extends ViewDataBinding {
    protected SettingsModel settings;
    protected Presenter presenter;
    protected DialogListener dialogListener;

    protected FragmentMenuWithSettingsBinding(DataBindingComponent component, View root) {
        // One local field, which the subclass uses at slot 0 for the themeMode LiveData it
        // observes.
        super(component, root, 1);
    }

    public abstract void setSettings(SettingsModel settings);

    public abstract void setPresenter(Presenter presenter);

    public abstract void setDialogListener(DialogListener dialogListener);

    public SettingsModel getViewModel() {
        return settings;
    }

    public void setViewModel(SettingsModel viewModel) {
        setSettings(viewModel);
    }

    public SettingsCallback getSettingsCallback() {
        // A null listener is returned as null. A stored DialogListener that is not a
        // SettingsCallback throws ClassCastException here.
        return (SettingsCallback) dialogListener;
    }

    public void setSettingsCallback(SettingsCallback settingsCallback) {
        setDialogListener(settingsCallback);
    }

    public AboutCallback getAboutCallback() {
        // The same cast rule applies: presenter must be an AboutCallback or null.
        return (AboutCallback) presenter;
    }

    public void setAboutCallback(AboutCallback aboutCallback) {
        setPresenter(aboutCallback);
    }
}
