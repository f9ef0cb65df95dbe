/*
 * Data binding for a settings menu layout: it maps the inflated views, gives thirteen of them
 * click listeners, and fills the theme, subtitle and version texts from a SettingsModel. Clicks
 * come back through onClick with the listener's number and go to the DialogListener, the Presenter
 * or a navigation action. Setters and the theme LiveData only set bits in dirtyFlags and request a
 * rebind. executeBindings later clears those bits and refreshes just the views they cover.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.textview.MaterialTextView;

public final class SettingsBinding extends FragmentMenuWithSettingsBinding implements ClickListener.ClickListenerOwner {
    /**
     * Bit 1 means the theme LiveData changed, 2 presenter set, 4 dialog listener set, 8 settings
     * set, and 16 full invalidation. Outside the constructor the field is read and written only
     * while holding this object's lock.
     */
    public long dirtyFlags;
    public final MaterialTextView privacyText;
    public final MaterialTextView termsText;
    public final MaterialTextView licensesText;
    public final MaterialTextView versionText;
    public final MaterialTextView layoutText;
    public final MaterialTextView sortText;
    public final MaterialTextView introText;
    public final MaterialTextView rateText;
    public final MaterialTextView shareText;
    public final MaterialTextView feedbackText;
    public final MaterialTextView moreAppsText;
    public final ClickListener subtitleClickListener;
    public final ClickListener privacyClickListener;
    public final ClickListener termsClickListener;
    public final ClickListener licensesClickListener;
    public final ClickListener versionClickListener;
    public final ClickListener themeClickListener;
    public final ClickListener layoutClickListener;
    public final ClickListener sortClickListener;
    public final ClickListener introClickListener;
    public final ClickListener rateClickListener;
    public final ClickListener shareClickListener;
    public final ClickListener feedbackClickListener;
    public final ClickListener moreAppsClickListener;
    public final LinearLayout subtitleRow;
    public final LinearLayout versionRow;
    public final LinearLayout themeRow;
    public final MaterialTextView themeText;
    public final MaterialTextView subtitleText;

    /**
     * Maps the layout ids of views with no binding expressions to slots 17 to 20 of the
     * mapBindings array; the static block fills it at class load.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Runs the action for the clicked control's number. A null handler turns the click into a
     * no-op, so clicks that arrive before setPresenter or setDialogListener are ignored.
     */
    @Override
    public final void onClick(int i, View view) {
        switch (i) {
            case 1: {
                DialogListener dialogListener = this.dialogListener;
                if (dialogListener != null) {
                    dialogListener.showSubtitleDialog();
                }
                break;
            }
            case 2: {
                DialogListener dialogListener = this.dialogListener;
                if (dialogListener != null) {
                    dialogListener.showThemeDialog();
                }
                break;
            }
            case 3: {
                DialogListener dialogListener = this.dialogListener;
                if (dialogListener != null) {
                    dialogListener.showLayoutDialog();
                }
                break;
            }
            case 4: {
                DialogListener dialogListener = this.dialogListener;
                if (dialogListener != null) {
                    dialogListener.showSortDialog();
                }
                break;
            }
            // Number 5 (intro) navigates through the settings model with a fixed menu-to-intro
            // action; with no model nothing happens.
            case 5: {
                BaseViewModel baseViewModel = this.settings;
                if (baseViewModel != null) {
                    baseViewModel.navigate(new ActionOnlyNavDirections(com.sollevel.tvradio_gr.R.id.action_menu_to_Intro));
                }
                break;
            }
            case 6: {
                Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.rateApp();
                }
                break;
            }
            case 7: {
                Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.shareApp();
                }
                break;
            }
            case 8: {
                Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.sendFeedback();
                }
                break;
            }
            case 9: {
                Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.openMoreApps();
                }
                break;
            }
            case 10: {
                Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.openPrivacyPolicy();
                }
                break;
            }
            case 11: {
                Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.openTerms();
                }
                break;
            }
            case 12: {
                Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.openLicenses();
                }
                break;
            }
            case 13: {
                Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.showAbout();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Maps the layout's 21 view slots, the tagged views plus those listed in viewsWithIds, and
     * hands the array to the private constructor.
     */
    public SettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, null, viewsWithIds));
    }

    private SettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view);
        // invalidateAll at the end of the constructor overwrites this with 16, so the first pass
        // binds everything.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) objArr[0]).setTag(null);
        // setTag(null) clears each view's binding tag once mapBindings has found the view.
        this.subtitleRow = (LinearLayout) objArr[1];
        this.subtitleRow.setTag(null);
        this.privacyText = (MaterialTextView) objArr[12];
        this.privacyText.setTag(null);
        this.termsText = (MaterialTextView) objArr[13];
        this.termsText.setTag(null);
        this.licensesText = (MaterialTextView) objArr[14];
        this.licensesText.setTag(null);
        this.versionRow = (LinearLayout) objArr[15];
        this.versionRow.setTag(null);
        this.versionText = (MaterialTextView) objArr[16];
        this.versionText.setTag(null);
        this.subtitleText = (MaterialTextView) objArr[2];
        this.subtitleText.setTag(null);
        this.themeRow = (LinearLayout) objArr[3];
        this.themeRow.setTag(null);
        this.themeText = (MaterialTextView) objArr[4];
        this.themeText.setTag(null);
        this.layoutText = (MaterialTextView) objArr[5];
        this.layoutText.setTag(null);
        this.sortText = (MaterialTextView) objArr[6];
        this.sortText.setTag(null);
        this.introText = (MaterialTextView) objArr[7];
        this.introText.setTag(null);
        this.rateText = (MaterialTextView) objArr[8];
        this.rateText.setTag(null);
        this.shareText = (MaterialTextView) objArr[9];
        this.shareText.setTag(null);
        this.feedbackText = (MaterialTextView) objArr[10];
        this.feedbackText.setTag(null);
        this.moreAppsText = (MaterialTextView) objArr[11];
        this.moreAppsText.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        view.setTag(com.sollevel.tvradio_gr.R.id.dataBinding, this);
        // The numbers match the onClick cases: for example, the version row's listener carries 13,
        // which onClick maps to presenter.showAbout.
        this.versionClickListener = new ClickListener(this, 13);
        this.termsClickListener = new ClickListener(this, 11);
        this.moreAppsClickListener = new ClickListener(this, 9);
        this.shareClickListener = new ClickListener(this, 7);
        this.sortClickListener = new ClickListener(this, 4);
        this.themeClickListener = new ClickListener(this, 2);
        this.licensesClickListener = new ClickListener(this, 12);
        this.privacyClickListener = new ClickListener(this, 10);
        this.feedbackClickListener = new ClickListener(this, 8);
        this.rateClickListener = new ClickListener(this, 6);
        this.introClickListener = new ClickListener(this, 5);
        this.layoutClickListener = new ClickListener(this, 3);
        this.subtitleClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Local field 0 is the theme LiveData registered in executeBindings; any other field reports
     * no change.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeThemeMode((LiveData) obj, i2);
    }

    /**
     * Only property id 0 sets bit 1; returning true tells the binding framework that a rebind is
     * needed.
     */
    private boolean onChangeThemeMode(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Takes and clears the flags in one locked step, so bits set during the pass wait for the next
     * one. Mask 25 (bits 1, 8 and 16) refreshes the theme text, mask 24 (bits 8 and 16) the
     * subtitle and version texts, and bit 16 alone the click listeners. For example, setSettings
     * leaves 8: 8&25 and 8&24 are nonzero but 8&16 is zero, so the texts refresh and the listeners
     * stay. Bits 2 and 4 touch no view, because onClick reads the presenter and dialog listener at
     * click time.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsModel settingsModel = this.settings;
        int i = 0;
        String str = null;
        long j2 = j & 25;
        String str2;
        if (j2 != 0) {
            LiveData<Integer> liveData = settingsModel != null ? settingsModel.themeMode : null;
            // Registering on each pass moves observation to the current model's themeMode, or
            // drops it when there is no model.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a null or missing value into 0.
            i = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if ((j & 24) != 0) {
                if (settingsModel != null) {
                    str2 = settingsModel.getSubtitle();
                    str = settingsModel.versionName;
                } else {
                    str2 = null;
                }
                // With no model the version argument is null, and the format string is still
                // applied.
                str = this.versionText.getResources().getString(com.sollevel.tvradio_gr.R.string.format_version, str);
            } else {
                str2 = null;
            }
        } else {
            str2 = null;
        }
        // Listeners are attached only on a full invalidation; they are final fields, so they never
        // need re-attaching.
        if ((j & 16) != 0) {
            this.subtitleRow.setOnClickListener(this.subtitleClickListener);
            this.feedbackText.setOnClickListener(this.feedbackClickListener);
            this.moreAppsText.setOnClickListener(this.moreAppsClickListener);
            this.privacyText.setOnClickListener(this.privacyClickListener);
            this.termsText.setOnClickListener(this.termsClickListener);
            this.licensesText.setOnClickListener(this.licensesClickListener);
            this.versionRow.setOnClickListener(this.versionClickListener);
            this.themeRow.setOnClickListener(this.themeClickListener);
            this.layoutText.setOnClickListener(this.layoutClickListener);
            this.sortText.setOnClickListener(this.sortClickListener);
            this.introText.setOnClickListener(this.introClickListener);
            this.rateText.setOnClickListener(this.rateClickListener);
            this.shareText.setOnClickListener(this.shareClickListener);
        }
        if ((j & 24) != 0) {
            TextViewBindingAdapter.setText(this.versionText, str);
            TextViewBindingAdapter.setText(this.subtitleText, str2);
        }
        if (j2 != 0) {
            ThemeBindings.setThemeText(this.themeText, i);
        }
    }

    /**
     * True while any dirty bit remains unapplied.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Bit 16 passes all three masks in executeBindings, so the next pass refreshes everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Routes generated variable ids to setters: 8 to the presenter, 12 to the dialog listener and
     * 17 to the settings. Unknown ids return false and store nothing, and a value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (8 != i) {
            if (12 != i) {
                if (17 != i) {
                    return false;
                }
                setSettings((SettingsModel) obj);
                return true;
            }
            setDialogListener((DialogListener) obj);
            return true;
        }
        setPresenter((Presenter) obj);
        return true;
    }

    /**
     * Each setter stores its value and sets its own dirty bit (presenter 2, dialog listener 4,
     * settings 8). It then notifies observers of the matching variable id and requests a rebind.
     */
    @Override
    public final void setPresenter(Presenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setSettings(SettingsModel settingsModel) {
        this.settings = settingsModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    static {
        // Slots 17 to 20 hold views found by id: the app bar, collapsing toolbar, logo and
        // toolbar, none of which get bindings here.
        viewsWithIds.put(com.sollevel.tvradio_gr.R.id.appbarlayout, 17);
        viewsWithIds.put(com.sollevel.tvradio_gr.R.id.collapsingtoolbarlayout, 18);
        viewsWithIds.put(com.sollevel.tvradio_gr.R.id.ivLogo, 19);
        viewsWithIds.put(com.sollevel.tvradio_gr.R.id.toolbar, 20);
    }
}
