/*
 * Converts NetworkListData<T> to and from JSON, with the element type T given as the single entry
 * in types. count is required and never null. A bit in mask0 tracks whether "items" appeared. If
 * "items" was absent, fromJson uses a cached reflective defaults constructor so items takes its
 * declared empty-list default.
 */
package com.sollevel.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class NetworkListDataJsonAdapter<T>(moshi: Moshi, vararg types: Type) :
    JsonAdapter<NetworkListData<T>>() {
    init {
        // Exactly one Type is needed, the element type for T; the init block fails before any
        // adapter is built otherwise.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("count", "items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "count")

    /**
     * The items adapter is resolved for List<types[0]>, so elements are parsed by whatever adapter
     * Moshi has for that type.
     */
    private val listOfTAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<NetworkListData<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NetworkListData)"

    override fun fromJson(reader: JsonReader): NetworkListData<T> {
        var count: Int? = null
        var items: List<T>? = null
        // Only items has a default, so only bit 1 (value 2) is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader)
                    // count has no default and is not in the mask; an explicit null fails here,
                    // while an absent key fails at construction.
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                1 -> {
                    items = listOfTAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 cleared, meaning "items" was present, even if its value was null;
        // for {"count":3} mask0 stays -1, so the defaults constructor runs.
        return if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            NetworkListData<T>(
                count = count ?: throw Util.missingProperty("count", "count", reader),
                items = items
            )
        } else {
            // The defaults constructor signature is the count int, a raw List, the mask int and a
            // marker; the unchecked cast restores T.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NetworkListData<T>> =
                this.constructorRef ?: (NetworkListData::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ) as Constructor<NetworkListData<T>>).also { this.constructorRef = it }
            // count is still checked here, because a missing "count" can reach either branch.
            localConstructor.newInstance(
                count ?: throw Util.missingProperty("count", "count", reader),
                items, mask0, null
            )
        }
    }

    /**
     * Null items is passed to the list adapter unchanged; a null value_ itself throws.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkListData<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("items")
        listOfTAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
