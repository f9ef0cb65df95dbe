package com.sollevel.ads_manager

import androidx.lifecycle.DefaultLifecycleObserver as pd0
import androidx.lifecycle.LifecycleOwner as n02
import unnamed.BannerAd

/**
 * Resumes, pauses and destroys the banner ad along with the observed lifecycle.
 */
class AdsLifecycleObserver(
  private val listener: BannerAd
) : pd0 {

  /**
   * Callbacks onCreate, onStart and onStop do nothing; only onResume, onPause and onDestroy reach
   * the banner.
   */
  override fun onCreate(owner: n02) {
  }

  override fun onResume(owner: n02) {
    listener.resume()
  }

  override fun onStart(owner: n02) {
  }

  override fun onStop(owner: n02) {
  }

  override fun onPause(owner: n02) {
    listener.pause()
  }

  override fun onDestroy(owner: n02) {
    listener.destroy()
  }
}
