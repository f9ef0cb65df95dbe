/*
 * Stand-in for the Google Mobile Ads SDK's native-ad views (NativeAdView, MediaView), which are
 * not served here: plain frames that hold the views laid out in them. No ad is loaded or shown.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
