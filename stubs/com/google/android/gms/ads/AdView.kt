/*
 * Stand-in for the Google Mobile Ads SDK's banner (AdView, AdSize, AdRequest, AdListener,
 * LoadAdError, AdError), which is not served here: a request is written to the log and, once
 * "loaded", the view shows a plain placeholder of the ad size with the word "Ad". Nothing is sent.
 */
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdSize(val width: Int, val height: Int) {
    fun getWidthInPixels(context: Context) = (width * context.resources.displayMetrics.density).toInt()
    fun getHeightInPixels(context: Context) = (height * context.resources.displayMetrics.density).toInt()

    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LARGE_BANNER = AdSize(320, 100)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isPaused = false
        private set
    private var destroyed = false

    fun loadAd(request: AdRequest) {
        Log.i(TAG, "banner request $adUnitId")
        Handler(Looper.getMainLooper()).post {
            if (destroyed) return@post
            val size = adSize ?: AdSize.BANNER
            removeAllViews()
            addView(TextView(context).apply {
                text = "Ad"
                gravity = Gravity.CENTER
                setBackgroundColor(Color.LTGRAY)
            }, LayoutParams(size.getWidthInPixels(context), size.getHeightInPixels(context), Gravity.CENTER))
            Log.i(TAG, "banner loaded $adUnitId")
            adListener?.onAdLoaded()
        }
    }

    fun resume() {
        isPaused = false
    }

    fun pause() {
        isPaused = true
    }

    fun destroy() {
        destroyed = true
        removeAllViews()
    }

    companion object {
        const val TAG = "Ads"
    }
}
