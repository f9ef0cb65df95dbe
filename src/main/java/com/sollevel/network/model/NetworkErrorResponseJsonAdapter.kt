/*
 * Converts NetworkErrorResponse to and from a JSON object with required "error" and "message"
 * strings. fromJson fails on a key whose value is null and also fails on a key that is missing;
 * unknown keys are skipped.
 */
package com.sollevel.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkErrorResponse>() {
    /**
     * The positions of these names match the branch numbers 0 and 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkErrorResponse)"

    override fun fromJson(reader: JsonReader): NetworkErrorResponse {
        var error: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once; if a key repeats, the
                    // last value wins.
                    error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "error",
                        "error",
                        reader
                    )
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object has been consumed, and "error" is
        // checked before "message".
        return NetworkErrorResponse(
            error = error ?: throw Util.missingProperty("error", "error", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * toJson throws on null, so callers wanting null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
