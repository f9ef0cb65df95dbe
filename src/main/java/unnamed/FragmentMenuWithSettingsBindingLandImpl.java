/*
 * Binds the landscape settings menu. Three included row bindings (language, theme and app info)
 * get their title and subtitle text, and each of the twelve rows in ROWS gets a ClickListener
 * carrying its 1-based position. Setters OR a bit into dirtyFlags and request a rebind.
 * executeBindings takes and clears the flags under the lock, updates only the parts whose bits are
 * set, and then runs the included bindings. onClick sends numbers 1 to 4 to the settings callback
 * and 5 to 12 to the about callback, reading both at click time.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.sollevel.tvradio_gr.BR;
import com.sollevel.tvradio_gr.R;

/**
 * Binding of the landscape fragment_menu_with_settings: the menu's settings and about rows.
 * Dirty bits: 1 themeMode changed, 2 aboutCallback set, 4 settingsCallback set, 8 viewModel set,
 * 16 full rebind.
 */
public class FragmentMenuWithSettingsBindingLandImpl extends FragmentMenuWithSettingsBinding implements ClickListener.ClickListenerOwner {
    /** The rows in the order of their click numbers, from 1. */
    private static final int[] ROWS = {
            R.id.rowLanguage, R.id.rowTheme, R.id.tvConsent, R.id.tvNotifications,
            R.id.rowAppInfo, R.id.tvRate, R.id.tvRequestRadio, R.id.tvRequestChannel,
            R.id.tvReportBug, R.id.tvSuggestIdea, R.id.tvPrivacyPolicy, R.id.tvShare
    };

    /**
     * Bindings of included rows, each built over the row's own view so that its tvTitle and
     * tvSubtitle belong to that row; they are driven from this binding's executeBindings.
     */
    public final LayoutInfoItemWithSubtitleBindingImpl languageRow;
    public final LayoutInfoItemWithSubtitleBindingImpl themeRow;
    public final LayoutInfoItemWithSubtitleBindingImpl appInfoRow;
    /**
     * rows[i] is the view for ROWS[i], and its click number is i + 1.
     */
    private final View[] rows = new View[ROWS.length];
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 16.
     */
    private long dirtyFlags = -1;

    public FragmentMenuWithSettingsBindingLandImpl(DataBindingComponent component, View view) {
        super(component, view);
        view.setTag(null);
        // Every id used here and in ROWS must exist in the layout. executeBindings calls setText
        // and setOnClickListener on these views with no null check.
        languageRow = new LayoutInfoItemWithSubtitleBindingImpl(component, view.findViewById(R.id.rowLanguage));
        themeRow = new LayoutInfoItemWithSubtitleBindingImpl(component, view.findViewById(R.id.rowTheme));
        appInfoRow = new LayoutInfoItemWithSubtitleBindingImpl(component, view.findViewById(R.id.rowAppInfo));
        // Rows are looked up once. Listeners are attached to them only on a full rebind.
        for (int i = 0; i < ROWS.length; i++) {
            rows[i] = view.findViewById(ROWS[i]);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both callbacks are read when the click happens, so a callback set after the listeners
        // were attached still receives clicks.
        SettingsCallback settings = getSettingsCallback();
        AboutCallback about = getAboutCallback();
        // Example: sourceId 3 (tvConsent) calls settings.onConsentClick, and sourceId 4 falls to
        // default and calls onNotificationsClick. With id 4 or lower and no settings callback, the
        // else-if is false as well, so the click is dropped.
        if (sourceId <= 4 && settings != null) {
            switch (sourceId) {
                case 1: settings.onLanguageClick(); break;
                case 2: settings.onThemeClick(); break;
                case 3: settings.onConsentClick(); break;
                default: settings.onNotificationsClick(); break;
            }
        } else if (sourceId > 4 && about != null) {
            // Numbers 5 to 11 have their own cases, and default covers 12, which is tvShare.
            switch (sourceId) {
                case 5: about.onAppInfoClick(); break;
                case 6: about.onRateClick(); break;
                case 7: about.onRequestRadioClick(); break;
                case 8: about.onRequestChannelClick(); break;
                case 9: about.onReportBugClick(); break;
                case 10: about.onSuggestIdeaClick(); break;
                case 11: about.onPrivacyPolicyClick(); break;
                default: about.onShareClick(); break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 16 redoes every part that the partial bits
            // would.
            dirtyFlags = 16L;
        }
        // Included rows are invalidated too, so their own pending work is redone in the same pass.
        languageRow.invalidateAll();
        themeRow.invalidateAll();
        appInfoRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There is work pending if this binding or any included row still has bits set.
        return languageRow.hasPendingBindings() || themeRow.hasPendingBindings() || appInfoRow.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.presenter == variableId) {
            setPresenter((Presenter) variable);
        } else if (BR.dialogListener == variableId) {
            setDialogListener((DialogListener) variable);
        } else if (BR.settings == variableId || BR.viewModel == variableId) {
            // Both the settings id and the viewModel id reach here, since viewModel is an alias
            // for settings.
            setSettings((SettingsModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 2, like bit 4, selects no branch in executeBindings. Clicks read the callback
            // themselves, so this only schedules a pass.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.presenter);
        requestRebind();
    }

    @Override
    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.dialogListener);
        requestRebind();
    }

    @Override
    public void setSettings(SettingsModel settings) {
        this.settings = settings;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.settings);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the themeMode LiveData registered in executeBindings. Its change sets bit 1,
        // so only the theme subtitle is redone. Returning true lets the base schedule a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes a snapshot and clears it under the lock, so a bit set while the pass runs is kept
        // for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SettingsModel model = settings;
        // Bit 16 comes only from invalidateAll. Titles and click listeners never change, so they
        // are set only here.
        if ((flags & 16) != 0) {
            languageRow.tvTitle.setText(R.string.text_app_language);
            themeRow.tvTitle.setText(R.string.text_app_theme);
            appInfoRow.tvTitle.setText(R.string.text_app_info);
            for (int i = 0; i < rows.length; i++) {
                rows[i].setOnClickListener(new ClickListener(this, i + 1));
            }
        }
        // 25 is 16 | 8 | 1. The theme subtitle is redone on a full rebind, a new model or a
        // themeMode change. Example: flags 8 gives 8 & 25 = 8, so this runs.
        if ((flags & 25) != 0) {
            LiveData<Integer> themeMode = model != null ? model.themeMode : null;
            // Moves observation slot 0 to the current model's themeMode, or clears it when the
            // model is null, so the previous model's LiveData no longer marks this binding dirty.
            updateLiveDataRegistration(0, themeMode);
            // safeUnbox turns a missing value into 0 before it is passed to setThemeText.
            ThemeBindings.setThemeText(themeRow.tvSubtitle, safeUnbox(themeMode != null ? themeMode.getValue() : null));
        }
        // 24 is 16 | 8. The language and version texts depend only on the model, so a themeMode
        // change alone (flags 1) skips them.
        if ((flags & 24) != 0) {
            languageRow.tvSubtitle.setText(model != null ? model.getSubtitle() : null);
            // The version text is formatted from the subtitle's own Resources, with versionName as
            // the argument.
            appInfoRow.tvSubtitle.setText(appInfoRow.tvSubtitle.getResources().getString(R.string.format_version, model != null ? model.versionName : null));
        }
        // Included rows run their pending bindings after this pass has set their text.
        executeBindingsOn(languageRow);
        executeBindingsOn(themeRow);
        executeBindingsOn(appInfoRow);
    }
}
