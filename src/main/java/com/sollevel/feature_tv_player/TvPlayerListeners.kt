/*
 * Callback contracts for the TV player screen's channel actions and options sheet. The link and
 * report callbacks carry plain strings, and the channel and stream callbacks carry their data.
 */
package com.sollevel.feature_tv_player

import unnamed.TvChannel2
import unnamed.TvShowCallback

/** The player screen's channel actions: favourite, links, next stream, EPG day. */
interface ChannelActionListener {
    fun onFavoriteClick(channel: TvChannel2)
    fun onWebsiteClick(url: String)
    fun onYoutubeClick(url: String)
    fun onNextStreamClick()
    fun onEpgDateSelected(dayOffset: Int)
}

/** The options sheet's rows: stream, autoplay, report a problem, quality. */
interface OptionsListener {
    fun onStreamSelect(streams: List<String>)
    fun onAutoplayToggle()
    fun onReportProblem(tvChannelName: String)
    fun onQualitySelect()
}

/**
 * This is only another name for TvShowCallback, so code may use either name.
 */
typealias ShowSelectListener = TvShowCallback
