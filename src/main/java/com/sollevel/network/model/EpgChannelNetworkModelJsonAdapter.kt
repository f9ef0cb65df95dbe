/*
 * Moshi adapter for EpgChannelNetworkModel. It reads the four known keys, clears one mask bit for
 * each key present, and skips other keys. If every key appeared, it calls the normal constructor.
 * Otherwise the cached Kotlin defaults constructor fills in the absent fields.
 */
package com.sollevel.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpgChannelNetworkModelJsonAdapter(moshi: Moshi) : JsonAdapter<EpgChannelNetworkModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo", "shows")

  /**
   * Boxed Int, so a JSON null id is accepted and stored as null rather than the default 0.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val showsAdapter: JsonAdapter<List<EpgShowNetworkModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EpgShowNetworkModel::class.java),
      emptySet(), "shows")

  /**
   * Cached after the first reflective lookup, and volatile so other threads see it.
   */
  @Volatile
  private var constructorRef: Constructor<EpgChannelNetworkModel>? = null

  override fun toJson(writer: JsonWriter, value: EpgChannelNetworkModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("logo")
    stringAdapter.toJson(writer, value.icon)
    writer.name("shows")
    showsAdapter.toJson(writer, value.shows)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): EpgChannelNetworkModel {
    var id: Int? = null
    var name: String? = null
    var icon: String? = null
    var shows: List<EpgShowNetworkModel>? = null
    // A cleared bit marks a defaulted field that was present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          icon = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          // A null shows list throws, so shows is never null once bit 3 is cleared.
          shows = showsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shows", "shows",
              reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 3 of -1 gives -16, meaning all four keys were present.
    if (mask == -16) {
      // The cast holds because bit 3 is cleared only after a non-null shows was read.
      return EpgChannelNetworkModel(
          id = id,
          name = name,
          icon = icon,
          shows = shows as List<EpgShowNetworkModel>
      )
    } else {
      // Some defaults still apply, so go through the synthetic defaults constructor.
      val localConstructor: Constructor<EpgChannelNetworkModel> = this.constructorRef
          ?: EpgChannelNetworkModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For {"id":5} the mask is -2, so name and logo become empty strings and shows an empty
      // list. A null shows is passed in but replaced, because its bit is set. The final null fills
      // the marker parameter.
      return localConstructor.newInstance(
          id,
          name,
          icon,
          shows,
          mask,
          null
      )
    }
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("EpgChannelNetworkModel").append(')') }
}
