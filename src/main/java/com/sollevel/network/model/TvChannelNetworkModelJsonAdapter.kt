/*
 * Converts TvChannelNetworkModel to and from JSON, using one sub-adapter per value type and
 * sharing it across fields of that type. Reading collects values into nullable locals and records
 * in a bit mask which defaulted keys appeared. If all of them did, it builds the model directly;
 * otherwise it uses the reflective defaults constructor so the class defaults fill the gaps. A
 * required key that is absent or null throws, naming both the property and the JSON key.
 */
package com.sollevel.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvChannelNetworkModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TvChannelNetworkModel>() {
  /**
   * The key order here fixes the indices selectName returns, and the when in fromJson matches
   * them: 0 is id, through 8 for enabled.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "epgId", "name", "icon",
      "streams", "category", "website", "youtube", "enabled")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val epgIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "epgId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val streamsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "streams")

  /**
   * Its results are taken as nullable, and it serves both websiteUrl and youtubeUrl.
   */
  private val websiteUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "websiteUrl")

  private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  /**
   * Caches the defaults constructor after the first lookup; Volatile makes a stored value visible
   * to other threads, though two threads may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TvChannelNetworkModel>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TvChannelNetworkModel").append(')') }

  /**
   * Writes all nine keys in a fixed order, with genre under category, websiteUrl under website and
   * youtubeUrl under youtube.
   */
  override fun toJson(writer: JsonWriter, value_: TvChannelNetworkModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("epgId")
    epgIdAdapter.toJson(writer, value_.epgId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("streams")
    streamsAdapter.toJson(writer, value_.streams)
    writer.name("category")
    stringAdapter.toJson(writer, value_.genre)
    writer.name("website")
    websiteUrlAdapter.toJson(writer, value_.websiteUrl)
    writer.name("youtube")
    websiteUrlAdapter.toJson(writer, value_.youtubeUrl)
    writer.name("enabled")
    enabledAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): TvChannelNetworkModel {
    var id: Int? = null
    var epgId: Int? = null
    var name: String? = null
    var icon: String? = null
    var streams: List<String>? = null
    var genre: String? = null
    var websiteUrl: String? = null
    var youtubeUrl: String? = null
    var enabled: Boolean? = null
    // Starts with every bit set; reading a defaulted parameter clears the bit at its parameter
    // position, so a bit still set tells the defaults constructor to use the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field throws here at once, while a missing key is caught only
        // after the object ends.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          epgId = epgIdAdapter.fromJson(reader)
          // Clears bit 1 even when the value is a JSON null, so an explicit null keeps epgId null
          // instead of defaulting to 0; website and youtube behave the same way.
          mask0 = mask0 and 2.inv()
        }
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        4 -> {
          streams = streamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streams",
              "streams", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> genre = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genre",
            "category", reader)
        6 -> {
          websiteUrl = websiteUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          youtubeUrl = websiteUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> enabled = enabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        else -> Unit
      }
    }
    reader.endObject()
    // -211 is -1 with bits 1, 4, 6 and 7 cleared (2 + 16 + 64 + 128 = 210), meaning all four
    // defaulted keys were present; omitting streams, for example, leaves bit 4 set, gives -195 and
    // takes the reflective path.
    if (mask0 == (-211).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TvChannelNetworkModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          epgId = epgId,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
          streams = streams as List<String>,
          genre = genre ?: throw Util.missingProperty("genre", "category", reader),
          websiteUrl = websiteUrl,
          youtubeUrl = youtubeUrl,
          enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TvChannelNetworkModel> = this.constructorRef ?:
          TvChannelNetworkModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaObjectType, String::class.java, String::class.java,
              List::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow parameter order, then the mask and a null marker; parameters whose mask
      // bit is still set take their declared defaults instead of the null passed.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          epgId,
          name ?: throw Util.missingProperty("name", "name", reader),
          icon ?: throw Util.missingProperty("icon", "icon", reader),
          streams,
          genre ?: throw Util.missingProperty("genre", "category", reader),
          websiteUrl,
          youtubeUrl,
          enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
          mask0,
          null
      )
    }
  }
}
