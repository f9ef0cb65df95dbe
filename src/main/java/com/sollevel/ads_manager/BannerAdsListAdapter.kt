package com.sollevel.ads_manager

import unnamed.AdListAdapter
import unnamed.BannerAdItem
import unnamed.n02
import unnamed.pd0

fun <T> AdListAdapter<T>.bindBannerAdsToLifecycle(
  lifecycleOwner: n02
) {
  val adapter = this
  // Each call adds another observer, so calling this twice resumes, pauses and destroys every
  // banner twice.
  lifecycleOwner.d().a(object : pd0 {
    override fun a() {}

    override fun d(owner: n02) {
      // Only banners currently in adapter.d.f are reached; items removed earlier are skipped.
      adapter.d.f.filterIsInstance<BannerAdItem>().forEach {
        it.bannerAd.resume()
      }
    }

    override fun e(owner: n02) {}

    override fun b() {}

    override fun j(owner: n02) {
      adapter.d.f.filterIsInstance<BannerAdItem>().forEach {
        it.bannerAd.pause()
      }
    }

    override fun k(owner: n02) {
      adapter.d.f.filterIsInstance<BannerAdItem>().forEach {
        it.bannerAd.destroy()
      }
    }
  })
}
