/*
 * Generic wrapper for a counted list response; count is required and items defaults to empty.
 */
package com.sollevel.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkListData<T>(
    @Json(name = "count") val count: Int,
    @Json(name = "items") val items: List<T>? = listOf()
)
