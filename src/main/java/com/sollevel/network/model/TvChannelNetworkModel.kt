/*
 * Describes one TV channel from the network; the JSON keys category, website and youtube map to
 * genre, websiteUrl and youtubeUrl.
 */
package com.sollevel.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When epgId, streams or either URL is absent from the JSON, it takes its default.
 */
@JsonClass(generateAdapter = true)
data class TvChannelNetworkModel(
    @Json(name = "id") val id: Int,
    @Json(name = "epgId") val epgId: Int? = 0,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "streams") val streams: List<String> = emptyList(),
    @Json(name = "category") val genre: String,
    @Json(name = "website") val websiteUrl: String? = "",
    @Json(name = "youtube") val youtubeUrl: String? = "",
    @Json(name = "enabled") val enabled: Boolean
) {
}
