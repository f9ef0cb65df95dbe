/*
 * Converts RadioNetworkModel to and from a JSON object with ten required keys. Three shared
 * adapters handle the int, string and boolean fields. fromJson reads keys in any order into
 * nullable locals and rejects explicit nulls as they are read. After the object ends, it rejects
 * any key that never appeared. toJson writes the keys in the same fixed order as the options list.
 */
package com.sollevel.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RadioNetworkModelJsonAdapter(moshi: Moshi) : JsonAdapter<RadioNetworkModel>() {
    /**
     * Each name's position, 0 to 9, is the branch number handled in fromJson, so reordering this
     * list requires reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "icon", "url", "genre",
        "region", "location", "bitrate", "popular", "enabled"
    )

    /**
     * One int adapter serves both id and bitrate.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One string adapter serves name, icon, url, genre, region and location.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
    emptySet(), "name")

    /**
     * One boolean adapter serves both popular and enabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "popular")

    override fun toString(): String = "GeneratedJsonAdapter(RadioNetworkModel)"

    override fun fromJson(reader: JsonReader): RadioNetworkModel {
        // A null local means the key has not been seen yet; the explicit-null checks below keep a
        // null from ever being stored.
        var id: Int? = null
        var name: String? = null
        var icon: String? = null
        var url: String? = null
        var genre: String? = null
        var region: String? = null
        var location: String? = null
        var bitrate: Int? = null
        var popular: Boolean? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The id key, like every key below, throws unexpectedNull on a JSON null; if a
                    // key repeats, the later value overwrites the earlier one.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                            "icon", reader)
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                            "url", reader)
                }
                4 -> {
                    genre = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genre",
                            "genre", reader)
                }
                5 -> {
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                            "region", reader)
                }
                6 -> {
                    location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
                            "location", reader)
                }
                7 -> {
                    bitrate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bitrate",
                            "bitrate", reader)
                }
                8 -> {
                    popular = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "popular", "popular", reader
                    )
                }
                9 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled", "enabled", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys not in options, and their values, are consumed and ignored, so extra
                    // server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the missing-key checks, so the reader has consumed the whole
        // object even when one fails.
        reader.endObject()
        // Checks run in parameter order and stop at the first absent key; for {"id":1} the error
        // names "name".
        return RadioNetworkModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            genre = genre ?: throw Util.missingProperty("genre", "genre", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            bitrate = bitrate ?: throw Util.missingProperty("bitrate", "bitrate", reader),
            popular = popular ?: throw Util.missingProperty("popular", "popular", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    /**
     * A null value_ throws here rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RadioNetworkModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written because none is nullable, so the output holds all ten keys in
        // order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("genre")
        stringAdapter.toJson(writer, value_.genre)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("bitrate")
        intAdapter.toJson(writer, value_.bitrate)
        writer.name("popular")
        booleanAdapter.toJson(writer, value_.popular)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
