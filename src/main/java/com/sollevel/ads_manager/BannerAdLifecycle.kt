/*
 * Connects a banner ad to a LifecycleOwner through an observer that wraps it; every call adds
 * another observer.
 */
package com.sollevel.ads_manager

import androidx.lifecycle.LifecycleOwner
import unnamed.BannerAd

/**
 * Resumes, pauses and destroys the banner along with the owner's lifecycle.
 */
fun BannerAd.registerLifecycleOwner(owner: LifecycleOwner) {
  owner.lifecycle.addObserver(AdsLifecycleObserver(this))
}
