/*
 * Provides an abstract base for data-bound activities whose subclasses supply a layout and their
 * view setup. onCreate installs a splash screen, inflates and binds the layout, hands control to
 * initViews, then records device type and language as analytics user properties. onResume asks the
 * update checker whether a newer version is configured and then shows either a blocking update
 * dialog or a reminder. The update checker, consent manager, ad settings and analytics logger are
 * resolved lazily from Koin, the first three with the activity as a parameter. Consent requests
 * and resets go through the consent manager.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.google.ads.consent.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sollevel.tvradio_gr.R;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolderKt;

@SuppressLint("Registered")
public abstract class BaseBindingActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends AppActivity implements ConsentHost {
    public static final int DEFAULT_FLAGS;

    public final Lazy analyticsTracker;
    /**
     * Assigned in onCreate from the bound content view and read through getBinding, which throws
     * while it is still null.
     */
    public DB binding;

    public final Lazy consentManager;
    /**
     * Must be assigned before getNavController or handleNavigateUp runs, otherwise both throw.
     */
    public NavController navController;

    public final Lazy<AdSettings> settingsManager;

    /**
     * Resolves to an UpdateChecker, as the cast in onResume expects.
     */
    public final Lazy viewModel;

    // Closes the activity from the update dialog's close button
    public final class FinishAction extends Lambda implements Function0 {
        public FinishAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            BaseBindingActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        (Build.VERSION.SDK_INT >= 31 ? new SplashScreenImpl31(this) : new SplashScreenImpl(this)).install();
        super.onCreate(bundle);
        int layoutRes = getLayoutRes();
        DataBinderMapperImpl mapper = BindingUtils.mapper;
        setContentView(layoutRes);
        // Binds the views that setContentView placed under the content frame for the given layout,
        // starting at child index 0.
        ViewDataBinding boundView = BindingUtils.bindToAddedViews(null, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutRes);
        Intrinsics.checkNotNullExpressionValue(boundView, "setContentView(this, getLayoutRes())");
        this.binding = (DB) boundView;
        // With the activity as lifecycle owner, LiveData used in binding expressions updates only
        // while the activity is active.
        getBinding().setLifecycleOwner(this);
        // Runs after binding is assigned, so subclasses may call getBinding here.
        initViews();
        // TV mode is checked before the tablet resource, so a TV that also reports tablet is
        // logged as TV, and anything that is neither is logged as Phone.
        String str2 = ContextDrawables.isTvMode(this) ? "TV" : ContextDrawables.getBooleanRes(this, R.bool.tablet) ? "Tablet" : "Phone";
        AnalyticsLogger analytics = getAnalytics();
        FirebaseAnalytics firebaseAnalytics = analytics.analytics;
        String deviceType = str2.toString();
        AnalyticsClient client = firebaseAnalytics.a;
        Objects.requireNonNull(client);
        // Queues the deviceType user property on the analytics client.
        client.enqueue(new UserPropertyTask(client, null, "deviceType", deviceType, false));
        Locale locale = LocaleUtils.getLocale(this);
        // The language property is set only when a locale is found. getDisplayLanguage names it in
        // the default locale, so a Greek locale on an English device logs Greek.
        if (locale != null) {
            AnalyticsLogger analytics2 = getAnalytics();
            String displayLanguage = locale.getDisplayLanguage();
            Intrinsics.checkNotNullExpressionValue(displayLanguage, "it.displayLanguage");
            FirebaseAnalytics firebaseAnalytics2 = analytics2.analytics;
            String string = displayLanguage.toString();
            AnalyticsClient client2 = firebaseAnalytics2.a;
            Objects.requireNonNull(client2);
            client2.enqueue(new UserPropertyTask(client2, null, "language", string, false));
        }
    }

    /**
     * Runs on every resume, so the update check repeats each time the activity returns to the
     * foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        UpdateChecker model = (UpdateChecker) viewModel.getValue();
        FinishAction finishAction = new FinishAction();
        Objects.requireNonNull(model);
        // The latest version is read once up front, and this value is later passed to
        // showUpdateReminder.
        int configVersionUsed = model.getConfig().getLatestVersion();
        UpdateConfig config = model.getConfig();
        int appVersion = AndroidUtils.getVersionCode(model.context);
        // Only a strictly newer version acts: latest 42 against installed 40 continues, while
        // equal or lower versions skip everything.
        boolean isNewer = config.getLatestVersion() > appVersion;
        boolean bool = false;
        if (isNewer) {
            if (model.getConfig().mandatoryUpdate.isEnabled()) {
                // For a mandatory update the dialog offers update or close, and close runs
                // FinishAction, ending the activity.
                AlertDialogs.createAlertDialogWithDefaults(model.context, R.string.dialog_title_new_version, null, R.drawable.ic_info, R.string.dialog_content_new_version, null,
                        new DialogButton(R.string.button_update, new UpdateButtonAction(model)),
                        new DialogButton(R.string.button_close, new CloseButtonAction(finishAction)), null, 118742);
            } else {
                UpdateConfig config2 = model.getConfig();
                boolean showMessage = Values.require(config2.values.getDisplayNewVersionMsg()).booleanValue();
                // Starts true, so when the stored message flag is false the reminder is shown
                // without any timing check.
                boolean reminder_next_shown_after_ms = true;
                if (showMessage) {
                    long reminderTimestamp = ((Number) Values.require(config2.values.getReminderTimestampMs())).longValue();
                    int version_of_reminder_sent = config2.getLatestVersion();
                    int versionCode = ((Number) Values.require(config2.values.getVersionCode())).intValue();
                    // The same version is reminded again only after more than three days
                    if (version_of_reminder_sent == versionCode) {
                        long elapsed = Clock.now().getTime() - reminderTimestamp;
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        // toDays truncates, so 3 days 23 hours still counts as 3 and is too soon,
                        // while 4 full days pass the check.
                        if (timeUnit.toDays(elapsed) > 3) {
                            bool = true;
                        }
                    } else {
                        bool = true;
                    }
                    reminder_next_shown_after_ms = bool;
                }
                if (reminder_next_shown_after_ms) {
                    model.showUpdateReminder(configVersionUsed);
                }
            }
        }
    }

    /**
     * Returns early while the activity is finishing or destroyed, and in TV mode, so no consent
     * request is made in those cases.
     */
    @Override
    public final void requestConsent() {
        if (isFinishing() || isDestroyed() || ContextDrawables.isTvMode(this)) {
            return;
        }
        ConsentManager consentManager = (ConsentManager) this.consentManager.getValue();
        ConsentInformation consentInformation = ConsentInformation.getInstance(consentManager.context);
        String[] publisherIds = new String[1];
        Context context = consentManager.context;
        // A null context yields an empty id, keeping the one-element array free of null.
        String publisherId = context != null ? context.getString(R.string.publisher_id) : null;
        publisherIds[0] = publisherId != null ? publisherId : "";
        // The outcome arrives later through a listener built around the same consent manager.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(consentManager));
    }

    @Override
    public final void resetConsent() {
        ConsentInformation.getInstance(((ConsentManager) consentManager.getValue()).context).j();
    }

    /**
     * All four dependencies are resolved once on first use, under a lock. Three receive this
     * activity as a Koin parameter; analytics does not.
     */
    public BaseBindingActivity() {
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyViewModelInit(this, new ViewModelScopeInit()));
        consentManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyConsentManagerInit(this, new ConsentScopeInit()));
        settingsManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazySettingsManagerInit(this, new SettingsScopeInit()));
        analyticsTracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyAnalyticsInit(this));
    }

    /**
     * Supplies a parameter holder containing this activity to the view model lookup.
     * ConsentScopeInit and SettingsScopeInit below do the same for their lookups.
     */
    public final class ViewModelScopeInit extends Lambda implements Function0 {
        public ViewModelScopeInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return ParametersHolderKt.parametersOf(BaseBindingActivity.this);
        }
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    public final class ConsentScopeInit extends Lambda implements Function0 {
        public ConsentScopeInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return ParametersHolderKt.parametersOf(BaseBindingActivity.this);
        }
    }

    public final class SettingsScopeInit extends Lambda implements Function0 {
        public SettingsScopeInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return ParametersHolderKt.parametersOf(BaseBindingActivity.this);
        }
    }

    public final AnalyticsLogger getAnalytics() {
        return (AnalyticsLogger) analyticsTracker.getValue();
    }

    /**
     * Called from onCreate once binding is set; subclasses set up their views here.
     */
    public abstract void initViews();

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned binding.
     */
    public final DB getBinding() {
        DB db = this.binding;
        if (db != null) {
            return db;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Layout resource passed to setContentView and to the binding step in onCreate.
     */
    public abstract int getLayoutRes();

    public final NavController getNavController() {
        NavController controller = this.navController;
        if (controller != null) {
            return controller;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    @Override
    public final boolean handleNavigateUp() {
        return getNavController().navigateUp();
    }

    /**
     * Forwards the event parameters to the analytics logger, resolving the logger on first use.
     */
    public final void trackEvent(EventParams params) {
        getAnalytics().logEventBundle(params);
    }
}
