/*
 * Shows a bottom-sheet dialog with details of one programme-guide show and turns the user's taps
 * into navigation, web searches and favourite toggling. The navigation arguments are handed to the
 * view model through Koin parameters. The layout binding gets that view model and the action
 * listener. Every listener action also records an analytics event.
 */
package com.sollevel.feature_epg_show_details

import android.net.Uri
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.navArgs
import com.sollevel.tvradio_gr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseBottomSheetDialog
import unnamed.ChannelGroup
import unnamed.EpgShowDetailsFragmentArgs
import unnamed.EpgShowDetailsViewModel
import unnamed.EventParams
import unnamed.EpgShowDetailsBindingBase
import unnamed.NavigateToDashPlayer
import unnamed.NavigateToHlsPlayer
import unnamed.StreamerType
import unnamed.ShowDetailsListener
import unnamed.TvChannel2 as TvChannel
import unnamed.showTitledWebPage
import unnamed.toggleFavorite

class EpgShowDetailsFragment :
    BaseBottomSheetDialog<EpgShowDetailsViewModel, EpgShowDetailsBindingBase>() {

  private val args: EpgShowDetailsFragmentArgs by navArgs()
  /**
   * The arguments are read lazily, only when the view model is first created, and passed in this
   * positional order.
   */
  private val detailsViewModel: EpgShowDetailsViewModel by viewModel {
    parametersOf(
      args.channelId,
      args.epgShowId,
      args.favorite,
      args.notified,
    )
  }

  /**
   * Each handler records its event outside the network check, so the event is logged even when
   * nothing opens offline.
   */
  private val channelActionsListener = object : ShowDetailsListener {

    override fun onToggleFavorite(channel: TvChannel) {
      getViewModel().toggleFavorite(channel)
      trackEvent(
        EventParams(
          "app_actions",
          "action_type",
          "show_details_toggle_fav"
        )
      )
    }

    override fun onWatch(channel: TvChannel) {
      runIfNetworkAvailable({
        // Open the player that matches the channel's stream type
        when (channel.streamType) {
          StreamerType.HLS_PLAYER_0,
          StreamerType.HLS_PLAYER_1 ->
            getViewModel().navigateToPlayer(NavigateToHlsPlayer(channel.id))
          StreamerType.HLS_PLAYER_2,
          StreamerType.HLS_PLAYER_3 ->
            getViewModel().navigateToPlayer(NavigateToDashPlayer(channel.id))
          // External-player channels are not opened here; an error message is shown instead.
          StreamerType.EXTERNAL_PLAYER ->
            getViewModel().showError(R.string.text_error)
        }
      })
      trackEvent(
        EventParams(
          "app_actions",
          "action_type",
          "show_details_watch"
        )
      )
      trackEvent(
        EventParams("select_tv_channel", "tv_channel_name", channel.name)
      )
    }

    override fun onChannelGuide(group: ChannelGroup?) {
      // A null group skips navigation, but the event is still tracked.
      group?.let { getViewModel().openChannelGuide(it.id) }
      trackEvent(
        EventParams(
          "app_actions",
          "action_type",
          "show_details_channel_guide"
        )
      )
    }

    override fun onChannelNameClick(
      channel: TvChannel?,
      group: ChannelGroup?,
      isRemoved: Boolean,
      isGroupChanged: Boolean
    ) {
      // Removal wins over a group change. If neither flag is set, or the channel is removed but
      // null, only the logo event fires. The delegated handlers add their own events: the removed
      // case logs show_details_watch and select_tv_channel before show_details_channel_logo.
      when {
        isRemoved && channel != null -> {
          onWatch(channel)
        }
        isGroupChanged -> {
          onChannelGuide(group)
        }
      }
      trackEvent(
        EventParams(
          "app_actions",
          "action_type",
          "show_details_channel_logo"
        )
      )
    }

    override fun onGoogleSearch(title: String) {
      runIfNetworkAvailable({
        // The title is percent-encoded, so "Doctor Who" becomes "Doctor%20Who".
        val url = "https://www.google.gr/search?q=${Uri.encode(title)}"
        requireContext().showTitledWebPage(title, url)
      })
      trackEvent(
        EventParams(
          "app_actions",
          "action_type",
          "show_details_google"
        )
      )
    }

    override fun onImdbSearch(title: String) {
      runIfNetworkAvailable({
        // The site filter is appended before encoding, so "Lost" becomes "Lost%20site%3Aimdb.com".
        val url = "https://www.google.gr/search?q=${Uri.encode("$title site:imdb.com")}"
        requireContext().showTitledWebPage(title, url)
      })
      trackEvent(
        EventParams(
          "app_actions",
          "action_type",
          "show_details_imdb"
        )
      )
    }
  }

  @LayoutRes
  override fun getLayoutId(): Int = R.layout.fragment_epg_show_details

  override fun initViews() {
    binding.data = getViewModel()
    binding.listener = channelActionsListener
  }

  /**
   * Nothing is observed; the data-bound layout reads the view model directly.
   */
  override fun initObservers() = Unit
  override fun getViewModel(): EpgShowDetailsViewModel = detailsViewModel
}
