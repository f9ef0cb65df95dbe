package com.sollevel.ads_manager

import unnamed.BannerAd
import unnamed.n02
import unnamed.pd0

/**
 * Resumes, pauses and destroys the banner ad along with the observed lifecycle.
 */
class AdsLifecycleObserver(
  private val listener: BannerAd
) : pd0 {

  /**
   * Callbacks a, e and b do nothing; only d, j and k reach the banner.
   */
  override fun a() {
  }

  override fun d(owner: n02) {
    listener.resume()
  }

  override fun e(owner: n02) {
  }

  override fun b() {
  }

  override fun j(owner: n02) {
    listener.pause()
  }

  override fun k(owner: n02) {
    listener.destroy()
  }
}
