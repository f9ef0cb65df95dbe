package com.sollevel.ads_manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.BannerAd

/**
 * Resumes, pauses and destroys the banner ad along with the observed lifecycle.
 */
class AdsLifecycleObserver(
  private val listener: BannerAd
) : DefaultLifecycleObserver {

  /**
   * Callbacks onCreate, onStart and onStop do nothing; only onResume, onPause and onDestroy reach
   * the banner.
   */
  override fun onCreate(owner: LifecycleOwner) {
  }

  override fun onResume(owner: LifecycleOwner) {
    listener.resume()
  }

  override fun onStart(owner: LifecycleOwner) {
  }

  override fun onStop(owner: LifecycleOwner) {
  }

  override fun onPause(owner: LifecycleOwner) {
    listener.pause()
  }

  override fun onDestroy(owner: LifecycleOwner) {
    listener.destroy()
  }
}
