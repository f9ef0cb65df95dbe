/*
 * Stand-in for the Google ads consent SDK (ConsentInformation, ConsentForm, their listeners and
 * ConsentStatus), which is not served here. The consent status is kept in the app's
 * SharedPreferences and starts as UNKNOWN (a user not asked yet); the form is a plain dialog whose
 * two buttons record the answer given. Nothing is sent.
 */
package com.google.ads.consent

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import java.net.URL

enum class ConsentStatus { UNKNOWN, NON_PERSONALIZED, PERSONALIZED }

interface ConsentInfoUpdateListener {
    fun onConsentInfoUpdated(consentStatus: ConsentStatus)
    fun onFailedToUpdateConsentInfo(reason: String)
}

abstract class ConsentFormListener {
    open fun onConsentFormLoaded() {}
    open fun onConsentFormOpened() {}
    open fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean) {}
    open fun onConsentFormError(reason: String) {}
}

class ConsentInformation private constructor(context: Context) {
    private val preferences = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE)

    var consentStatus: ConsentStatus
        get() = ConsentStatus.valueOf(preferences.getString("status", null) ?: ConsentStatus.UNKNOWN.name)
        set(value) {
            preferences.edit().putString("status", value.name).apply()
            Log.i(TAG, "consent status $value")
        }

    /** Answers with the status recorded so far. */
    fun requestConsentInfoUpdate(publisherIds: Array<String>, listener: ConsentInfoUpdateListener) {
        Log.i(TAG, "consent info request ${publisherIds.joinToString()}")
        listener.onConsentInfoUpdated(consentStatus)
    }

    /** Resets the recorded answer, so the user counts as not asked yet. */
    fun j() {
        preferences.edit().remove("status").apply()
        Log.i(TAG, "consent reset")
    }

    companion object {
        const val TAG = "Consent"

        @JvmStatic
        fun getInstance(context: Context?) = ConsentInformation(context!!.applicationContext)
    }
}

class ConsentForm(builder: Builder) {
    private val context = builder.context
    private val listener = builder.listener

    /** Shows the form: a plain dialog offering personalized or non-personalized ads. */
    fun g() {
        val activity = context as? Activity
        if (activity == null) {
            listener?.onConsentFormError("no activity")
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("Ads consent")
            .setMessage("Stand-in consent form")
            .setPositiveButton("Personalized") { _, _ -> close(ConsentStatus.PERSONALIZED) }
            .setNegativeButton("Non-personalized") { _, _ -> close(ConsentStatus.NON_PERSONALIZED) }
            .setCancelable(false)
            .show()
        Log.i(ConsentInformation.TAG, "consent form shown")
        listener?.onConsentFormOpened()
    }

    private fun close(status: ConsentStatus) {
        ConsentInformation.getInstance(context).consentStatus = status
        listener?.onConsentFormClosed(status, false)
    }

    class Builder(@JvmField val context: Context?, @JvmField val privacyUrl: URL) {
        @JvmField var listener: ConsentFormListener? = null

        /** Sets the form's listener. */
        fun g(listener: ConsentFormListener): Builder = apply { this.listener = listener }

        /** Offers personalized ads. */
        fun i(): Builder = this

        /** Offers non-personalized ads. */
        fun h(): Builder = this
    }
}
