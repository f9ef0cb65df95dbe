/*
 * Reads and writes EpgShowNetworkModel as a JSON object with keys "title", "description" and
 * "when". fromJson collects the keys in any order into locals and clears one bit in mask0 for each
 * key it sees. If every key appeared, it calls the normal constructor. Otherwise it calls a cached
 * reflective defaults constructor, so absent keys get their declared defaults.
 */
package com.sollevel.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EpgShowNetworkModelJsonAdapter(moshi: Moshi) : JsonAdapter<EpgShowNetworkModel>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so the
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "when")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<EpgShowNetworkModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EpgShowNetworkModel)"

    override fun fromJson(reader: JsonReader): EpgShowNetworkModel {
        var title: String? = null
        var description: String? = null
        var timestamp: String? = null
        // All bits start set, meaning "use default"; a key that is present clears its bit, even
        // when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all three keys were present; for {"title":"A"}
        // mask0 is -2, and the description and timestamp take "".
        return if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST") EpgShowNetworkModel(
                title = title,
                description = description,
                timestamp = timestamp,
            )
        } else {
            // The defaults constructor takes the three strings, then the int mask, then a marker
            // parameter.
            val localConstructor: Constructor<EpgShowNetworkModel> =
                this.constructorRef ?: EpgShowNetworkModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                title,
                description,
                timestamp,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected here, and all three keys are always written in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: EpgShowNetworkModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("when")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
