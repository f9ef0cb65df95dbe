/*
 * Ties the banners held in a list adapter to a lifecycle. On resume, pause and destroy, the
 * observer reads adapter.differ.currentList at that moment, keeps only the BannerAdItem entries
 * and forwards the same call to each bannerAd.
 */
package com.sollevel.ads_manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.AdListAdapter
import unnamed.BannerAdItem

fun <T> bindBannerAdsToLifecycle(
  adapter: AdListAdapter<T>,
  lifecycleOwner: LifecycleOwner
) {
  // A new observer object is added on every call, so binding the same adapter twice makes each
  // banner receive every lifecycle call twice.
  lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
      // Only banners currently in adapter.differ.currentList are reached; items removed earlier are
      // skipped.
      adapter.differ.currentList.filterIsInstance<BannerAdItem>().forEach {
        it.bannerAd.resume()
      }
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {
      adapter.differ.currentList.filterIsInstance<BannerAdItem>().forEach {
        it.bannerAd.pause()
      }
    }

    override fun onDestroy(owner: LifecycleOwner) {
      adapter.differ.currentList.filterIsInstance<BannerAdItem>().forEach {
        it.bannerAd.destroy()
      }
    }
  })
}
