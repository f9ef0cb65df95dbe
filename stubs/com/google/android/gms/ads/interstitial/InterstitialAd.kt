/*
 * Stand-in for the Google Mobile Ads SDK's interstitial (InterstitialAd, its load callback and
 * FullScreenContentCallback), which is not served here: a load is written to the log and answers
 * as loaded; showing writes to the log and calls back as shown, then dismissed. Nothing is sent.
 */
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        Log.i(TAG, "interstitial shown $adUnitId")
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        Log.i(TAG, "interstitial dismissed $adUnitId")
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        const val TAG = "Ads"

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            Log.i(TAG, "interstitial request $adUnitId")
            Handler(Looper.getMainLooper()).post { callback.onAdLoaded(InterstitialAd(adUnitId)) }
        }
    }
}
