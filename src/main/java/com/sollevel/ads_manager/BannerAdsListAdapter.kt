package com.sollevel.ads_manager

import androidx.lifecycle.DefaultLifecycleObserver as pd0
import androidx.lifecycle.LifecycleOwner as n02
import unnamed.AdListAdapter
import unnamed.BannerAdItem

fun <T> bindBannerAdsToLifecycle(
  adapter: AdListAdapter<T>,
  lifecycleOwner: n02
) {
  // Each call adds another observer, so calling this twice resumes, pauses and destroys every
  // banner twice.
  lifecycleOwner.lifecycle.addObserver(object : pd0 {
    override fun onCreate(owner: n02) {}

    override fun onResume(owner: n02) {
      // Only banners currently in adapter.differ.currentList are reached; items removed earlier are
      // skipped.
      adapter.differ.currentList.filterIsInstance<BannerAdItem>().forEach {
        it.bannerAd.resume()
      }
    }

    override fun onStart(owner: n02) {}

    override fun onStop(owner: n02) {}

    override fun onPause(owner: n02) {
      adapter.differ.currentList.filterIsInstance<BannerAdItem>().forEach {
        it.bannerAd.pause()
      }
    }

    override fun onDestroy(owner: n02) {
      adapter.differ.currentList.filterIsInstance<BannerAdItem>().forEach {
        it.bannerAd.destroy()
      }
    }
  })
}
