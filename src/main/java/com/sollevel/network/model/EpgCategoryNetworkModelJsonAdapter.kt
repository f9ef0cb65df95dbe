/*
 * Moshi adapter for EpgCategoryNetworkModel. It reads the known keys into locals and records in a
 * bitmask which defaulted fields appeared, then picks a constructor. When both name and imgurl
 * were read, it calls the normal constructor. Otherwise it calls the Kotlin defaults constructor,
 * which it finds by reflection once and caches, so absent fields get their declared defaults.
 */
package com.sollevel.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpgCategoryNetworkModelJsonAdapter(moshi: Moshi) : JsonAdapter<EpgCategoryNetworkModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "imgurl", "channels")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val channelsAdapter: JsonAdapter<List<EpgChannelNetworkModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EpgChannelNetworkModel::class.java),
      emptySet(), "channels")

  /**
   * Volatile so a constructor found on one thread is seen by others; two threads racing just look
   * it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<EpgCategoryNetworkModel>? = null

  override fun toJson(writer: JsonWriter, value: EpgCategoryNetworkModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("imgurl")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.name("channels")
    channelsAdapter.toJson(writer, value.channels)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): EpgCategoryNetworkModel {
    var name: String? = null
    var iconUrl: String? = null
    var channels: List<EpgChannelNetworkModel>? = null
    // A cleared bit marks a defaulted field that was present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          iconUrl = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        // channels has no default and no mask bit, so a JSON null throws here and a missing key
        // throws below.
        2 -> channels = channelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels",
            "channels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 of -1 gives -4, so both name and imgurl were present. An explicit null
    // still counts as present and gives null, not an empty string.
    if (mask == -4) {
      return EpgCategoryNetworkModel(
          name = name,
          iconUrl = iconUrl,
          channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
      )
    } else {
      // Some defaults still apply, so go through the synthetic defaults constructor.
      val localConstructor: Constructor<EpgCategoryNetworkModel> = this.constructorRef
          ?: EpgCategoryNetworkModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set mask bits select defaults. With only channels in the JSON, the mask stays -1, so name
      // and iconUrl become empty strings. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          name,
          iconUrl,
          channels ?: throw Util.missingProperty("channels", "channels", reader),
          mask,
          null
      )
    }
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("EpgCategoryNetworkModel").append(')') }
}
