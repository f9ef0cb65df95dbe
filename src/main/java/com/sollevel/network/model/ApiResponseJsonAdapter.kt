/*
 * Reads and writes ApiResponse as a JSON object. The data value is handed to a Moshi adapter for
 * the type argument, and every other key is skipped.
 */
package com.sollevel.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResponse<T>>() {
  init {
    // Moshi passes one resolved type per type parameter, and ApiResponse has exactly one.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * For ApiResponse<List<X>>, this is the adapter for List<X>.
   */
  private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

  override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ApiResponse<T> {
    var data_: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for data fails here, and if data appears twice, the last value
        // wins.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing data key fails instead of producing a null payload.
    if (data_ == null) {
      throw Util.missingProperty("data_", "data", reader)
    }
    return ApiResponse(
        data = data_
    )
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApiResponse").append(')') }
}
