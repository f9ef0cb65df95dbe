/*
 * Wraps a response whose payload sits under a top-level data key.
 */
package com.sollevel.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse<out T>(
    @Json(name = "data") val data: T
)
