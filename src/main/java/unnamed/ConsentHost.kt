/*
 * Declares how an activity asks for and resets ad consent; ConsentActivity is only another name
 * for the same interface.
 */
package unnamed

/**
 * An activity that asks for ad consent.
 */
interface ConsentHost {
    fun requestConsent()

    fun resetConsent()

    /** Asks again: after a reset the answer is unknown, so the request shows the form. */
    fun showConsentForm() = requestConsent()
}

typealias ConsentActivity = ConsentHost
