/*
 * Callbacks of the consent library: an info update whose status is UNKNOWN makes ConsentManager
 * load the form, and the form's close or failure is only logged. Both hold the ConsentManager they
 * were built with.
 */
package unnamed

import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentStatus
import timber.log.Timber

/**
 * Shows the consent form while the user has not answered yet.
 */
class ConsentUpdateListener(private val consentManager: ConsentManager) : ConsentInfoUpdateListener {
    override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
        // An answered status, personalized or not, shows nothing.
        if (consentStatus == ConsentStatus.UNKNOWN) {
            ConsentManager.loadConsentForm(consentManager)
        }
    }

    override fun onFailedToUpdateConsentInfo(reason: String) {
        // A failed update only logs, so the form is not shown on this pass.
        Timber.w("Consent info not updated: %s", reason)
    }
}

/**
 * Logs the consent form's answer and errors.
 */
class ConsentFormCallback(private val consentManager: ConsentManager) : ConsentFormListener() {
    override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean) {
        Timber.i("Consent given: %s", consentStatus)
    }

    override fun onConsentFormError(reason: String) {
        Timber.w("Consent form error: %s", reason)
    }
}
