/*
 * Holds one programme-guide show entry; every field is optional and falls back to an empty string.
 */
package com.sollevel.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpgShowNetworkModel(
    @Json(name = "title") val title: String? = "",
    @Json(name = "description") val description: String? = "",
    @Json(name = "when") val timestamp: String? = ""
)
