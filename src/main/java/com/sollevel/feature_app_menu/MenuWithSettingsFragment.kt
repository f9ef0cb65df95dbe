/*
 * Shows the menu screen, giving the binding two callback objects that react to taps. Language and
 * theme taps open single-choice dialogs whose listeners are given a codes array and
 * languageCallback or themeCallback; each callback logs an analytics event, then applies the
 * change through the host's locale delegate or the view model. Most about actions log an event,
 * then open a dialog, store page, web form, email or share sheet. Consent and language changes act
 * only when the host activity implements the matching interface.
 */
package com.sollevel.feature_app_menu

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.sollevel.tvradio_gr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AboutCallback
import unnamed.AppTheme
import unnamed.BindingFragment
import unnamed.ConsentActivity
import unnamed.EventParams
import unnamed.FragmentMenuWithSettingsBinding
import unnamed.LanguageSelectListener
import unnamed.LocalizedActivity
import unnamed.SettingsCallback
import unnamed.SettingsModel
import unnamed.SingleChoiceItems
import unnamed.ThemeSelectListener
import unnamed.changeStatusBarColor
import unnamed.getAppInfoText
import unnamed.getColorFromAttr
import unnamed.openAlertDialog
import unnamed.openGooglePlay
import unnamed.openInfoDialog
import unnamed.openLink
import unnamed.sendEmail
import unnamed.sendText
import java.util.Locale

class MenuWithSettingsFragment : BindingFragment<SettingsModel, FragmentMenuWithSettingsBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_menu_with_settings

    override val screenId: Int = 14

    override val viewModel: SettingsModel by viewModel()

    private val settingsCallback = object : SettingsCallback {
        override fun onLanguageClick() {
            val hostActivity = requireActivity()
            // Labels and codes share indexes: index 0 pairs the first label with "en", and index 1
            // pairs the second with "el".
            val values = arrayOf(
                getString(R.string.text_lang_usa),
                getString(R.string.text_lang_greece)
            )
            val codes = arrayOf("en", "el")
            val locale = (hostActivity as? LocalizedActivity)?.let { it.localeDelegate.getLanguage(it) }
            // If the host is not a LocalizedActivity, the locale is null and its string is "null".
            // That, or any string other than exactly "en" or "el", gives -1, which maxOf turns
            // into 0.
            val selected = maxOf(codes.indexOf(locale.toString()), 0)
            openAlertDialog(
                title = R.string.text_app_language,
                icon = R.drawable.ic_language,
                choices = SingleChoiceItems(values, selected, LanguageSelectListener(languageCallback, codes))
            )
        }

        override fun onThemeClick() {
            val values = arrayOf(
                getString(R.string.text_theme_follow_system),
                getString(R.string.text_theme_light),
                getString(R.string.text_theme_dark)
            )
            // Follow-system, light and dark sit at indexes 0, 1 and 2, matching the label order;
            // the current AppTheme.nightMode picks the preselected entry.
            val codes = arrayOf(MODE_NIGHT_FOLLOW_SYSTEM, MODE_NIGHT_NO, MODE_NIGHT_YES)
            val selected = codes.indexOf(AppTheme.nightMode)
            openAlertDialog(
                title = R.string.text_app_theme,
                icon = R.drawable.ic_theme,
                choices = SingleChoiceItems(values, selected, ThemeSelectListener(themeCallback, codes))
            )
        }

        override fun onConsentClick() {
            (activity as? ConsentActivity)?.run {
                resetConsent()
                showConsentForm()
            }
        }

        override fun onNotificationsClick() {
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                // Settings.EXTRA_APP_PACKAGE is used above N_MR1, that is from API 26. Older
                // systems get the package and uid in the plain "app_package" and "app_uid" extras.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                } else {
                    putExtra("app_package", requireContext().packageName)
                    putExtra("app_uid", requireContext().applicationInfo.uid)
                }
            }

            requireContext().startActivity(intent)
        }
    }

    private val languageCallback: (String) -> Unit  = { lang ->
        trackEvent(EventParams("generic_actions", "action_type", "app_language_change"))
        (activity as? LocalizedActivity)?.let {
            it.localeDelegate.setLanguage(it, Locale(lang))
        }
    }

    /**
     * Logs the change first, then passes the chosen Int unchanged to the view model's updateTheme.
     */
    private val themeCallback: (Int) -> Unit = {
        trackEvent(EventParams("generic_actions", "action_type", "theme_change"))
        viewModel.updateTheme(it)
    }

    private val aboutCallback = object : AboutCallback {
        override fun onAppInfoClick() {
            // Unlike the other about actions, this one logs no event before opening the dialog.
            openInfoDialog(requireContext().getAppInfoText(true), 0)
        }

        override fun onRateClick() {
            trackEvent(EventParams("generic_actions", "action_type", "rate_on_google_play"))
            requireContext().openGooglePlay()
        }

        override fun onRequestRadioClick() {
            trackEvent(EventParams("generic_actions", "action_type", "request_radio"))
            requireContext().openLink(link = R.string.url_form_new_radio_request)
        }

        override fun onRequestChannelClick() {
            trackEvent(EventParams("generic_actions", "action_type", "request_tv_channel"))
            requireContext().openLink(link = R.string.url_form_new_channel_request)
        }

        override fun onReportBugClick() {
            trackEvent(EventParams("generic_actions", "action_type", "report_bug_email"))
            requireContext().sendEmail(
                title = R.string.email_subject_report_bug,
                text = R.string.email_message_report_bug
            )
        }

        override fun onSuggestIdeaClick() {
            trackEvent(EventParams("generic_actions", "action_type", "suggest_idea"))
            requireContext().sendEmail(
                title = R.string.email_subject_suggest,
                text = R.string.email_message_suggest
            )
        }

        override fun onPrivacyPolicyClick() {
            trackEvent(EventParams("generic_actions", "action_type", "privacy_policy"))
            requireContext().openLink(link = R.string.url_privacy_policy)
        }

        override fun onShareClick() {
            // Share logs under its own event and parameter names instead of the
            // generic_actions/action_type pair. The shared text is the store URL built from this
            // app's package name.
            trackEvent(EventParams("share", "content_type", "app"))
            with(requireContext()) {
                sendText("http://play.google.com/store/apps/details?id=$packageName", "")
            }
        }
    }

    /**
     * Assigns the view model and both callback objects to the binding so the layout can route taps
     * to them.
     */
    override fun initViews() {
        with(binding) {
            viewModel = this@MenuWithSettingsFragment.viewModel
            settingsCallback = this@MenuWithSettingsFragment.settingsCallback
            aboutCallback = this@MenuWithSettingsFragment.aboutCallback
        }
        // The status bar takes the theme's colorPrimarySurface rather than a fixed color.
        changeStatusBarColor(requireContext().getColorFromAttr(R.attr.colorPrimarySurface))
    }

    override fun initObservers() {}
}
