/*
 * Checks how Moshi maps the network models to and from JSON: a full radio list document, defaults
 * for missing channel fields, and the rejection of documents with a missing or null required
 * value.
 */
package com.sollevel.network.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class NetworkModelJsonTest {
    private val moshi = Moshi.Builder().build()
    /**
     * Built from nested parameterized types because the generic arguments of ApiResponse and
     * NetworkListData are erased at runtime.
     */
    private val radios = moshi.adapter<ApiResponse<NetworkListData<RadioNetworkModel>>>(
        Types.newParameterizedType(ApiResponse::class.java,
            Types.newParameterizedType(NetworkListData::class.java, RadioNetworkModel::class.java)))

    @Test
    fun radioDocumentReadsAndWritesBack() {
        val json = """{"data":{"count":1,"items":[{"id":7,"name":"Radio","icon":"7.png","url":"http://h/s",""" +
            """"genre":"Pop","region":"Attica","location":"Athens","bitrate":128,"popular":true,"enabled":false,"extra":1}]}}"""
        // The unknown key extra is skipped when reading.
        val doc = radios.fromJson(json)!!
        assertEquals(RadioNetworkModel(7, "Radio", "7.png", "http://h/s", "Pop", "Attica", "Athens", 128, true, false), doc.data.items!!.single())
        assertEquals(doc, radios.fromJson(radios.toJson(doc)))
    }

    @Test
    fun defaultsApplyOnlyToAbsentKeys() {
        val channel = moshi.adapter(TvChannelNetworkModel::class.java)
            .fromJson("""{"id":1,"name":"A","icon":"a","category":"News","enabled":true,"youtube":null}""")!!
        assertEquals(0, channel.epgId)
        assertEquals(emptyList<String>(), channel.streams)
        assertEquals("", channel.websiteUrl)
        // youtube was sent as an explicit null, so it stays null instead of taking a default.
        assertEquals(null, channel.youtubeUrl)
    }

    @Test
    fun malformedDocumentsFail() {
        // The first document lacks count and the second sends null for error; both must throw.
        assertThrows(JsonDataException::class.java) { radios.fromJson("""{"data":{"items":[]}}""") }
        assertThrows(JsonDataException::class.java) { moshi.adapter(NetworkErrorResponse::class.java).fromJson("""{"error":null,"message":"m"}""") }
    }
}
