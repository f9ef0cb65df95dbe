/*
 * Carries an error code and message, both required, parsed from an error response body.
 */
package com.sollevel.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkErrorResponse(
    @Json(name = "error")
    val error: String,
    @Json(name = "message")
    val message: String
)
