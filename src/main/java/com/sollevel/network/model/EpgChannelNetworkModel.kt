/*
 * Network form of an EPG channel; every field has a default, so any of id, name, logo and shows
 * may be absent.
 */
package com.sollevel.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpgChannelNetworkModel(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "logo")
    val icon: String? = "",
    @Json(name = "shows")
    val shows: List<EpgShowNetworkModel> = emptyList()
)
