/*
 * Network form of an EPG category, where name and imgurl fall back to empty strings when absent
 * but channels is required.
 */
package com.sollevel.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpgCategoryNetworkModel(
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "imgurl")
    val iconUrl: String? = "",
    @Json(name = "channels")
    val channels: List<EpgChannelNetworkModel>
)
