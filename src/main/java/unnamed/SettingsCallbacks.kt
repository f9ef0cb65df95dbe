/*
 * Adapts the menu's own click callbacks to the generic DialogListener and Presenter row interfaces
 * through default methods. A class implementing SettingsCallback or AboutCallback writes only the
 * click methods. The inherited generic methods either forward to those click methods or do
 * nothing, so the default layout's rows can call the menu without knowing its own method names.
 */
package unnamed

/** The settings rows of the menu's default layout. */
interface DialogListener {
    fun showSubtitleDialog()
    fun showThemeDialog()
    fun showLayoutDialog()
    fun showSortDialog()
}

/** The about rows of the menu's default layout. */
interface Presenter {
    fun rateApp()
    fun shareApp()
    fun sendFeedback()
    fun openMoreApps()
    fun openPrivacyPolicy()
    fun openTerms()
    fun openLicenses()
    fun showAbout()
}

/**
 * The menu's settings rows. The default layout's rows call it as a [DialogListener]: its subtitle
 * row is the language. Its layout and sort rows are hidden, as the menu offers neither.
 */
interface SettingsCallback : DialogListener {
    fun onLanguageClick()
    fun onThemeClick()
    /**
     * Consent and notifications have no DialogListener counterpart, so only code that holds a
     * SettingsCallback reaches them.
     */
    fun onConsentClick()
    fun onNotificationsClick()

    override fun showSubtitleDialog() = onLanguageClick()
    override fun showThemeDialog() = onThemeClick()
    /**
     * These bodies are empty, so a click that reaches these rows does nothing.
     */
    override fun showLayoutDialog() {}
    override fun showSortDialog() {}
}

/**
 * The menu's about rows. The default layout's rows call it as a [Presenter]: its feedback row
 * reports a bug and its version row shows the app info. Its more apps, terms and licenses rows
 * are hidden, as the menu offers none of them.
 */
interface AboutCallback : Presenter {
    fun onAppInfoClick()
    fun onRateClick()
    /**
     * The radio request, channel request and idea rows have no Presenter counterpart, so the
     * default layout never calls them.
     */
    fun onRequestRadioClick()
    fun onRequestChannelClick()
    fun onReportBugClick()
    fun onSuggestIdeaClick()
    fun onPrivacyPolicyClick()
    fun onShareClick()

    override fun rateApp() = onRateClick()
    override fun shareApp() = onShareClick()
    override fun sendFeedback() = onReportBugClick()
    override fun openMoreApps() {}
    override fun openPrivacyPolicy() = onPrivacyPolicyClick()
    override fun openTerms() {}
    override fun openLicenses() {}
    override fun showAbout() = onAppInfoClick()
}
