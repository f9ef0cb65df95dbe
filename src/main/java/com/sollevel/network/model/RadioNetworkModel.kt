/*
 * Holds one radio station as parsed from JSON, with ten required properties and no defaults, so
 * every key must be present and non-null to build one.
 */
package com.sollevel.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadioNetworkModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "genre")
    val genre: String,
    @Json(name = "region")
    val region: String,
    @Json(name = "location")
    val location: String,
    @Json(name = "bitrate")
    val bitrate: Int,
    @Json(name = "popular")
    val popular: Boolean,
    @Json(name = "enabled")
    val enabled: Boolean
)
