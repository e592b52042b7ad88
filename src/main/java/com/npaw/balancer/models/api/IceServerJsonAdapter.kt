/*
 * Converts IceServer to and from JSON with Moshi, using a list adapter for urls and one nullable
 * string adapter for both username and password. Reading collects the three keys into locals and
 * builds the object once the JSON object ends; writing emits all three keys in a fixed order.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException

internal class IceServerJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<IceServer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("urls", "username", "password")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "urls"
    )

    /**
     * Shared by username and password, which both accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): IceServer {
        var urls: List<String>? = null
        var username: String? = null
        var password: String? = null

        reader.beginObject()
        // Unknown keys are skipped, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for urls throws unexpectedNull here, while an absent urls key
                // throws missingProperty after the object ends.
                0 ->
                    urls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "urls", "urls", reader
                    )

                // Absent credentials stay null, since IceServer declares no defaults.
                1 ->
                    username = this.nullableStringAdapter.fromJson(reader)

                2 ->
                    password = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return IceServer(
            urls = urls ?: throw Util.missingProperty("urls", "urls", reader),
            username = username,
            password = password
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: IceServer?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("urls")
        listOfStringAdapter.toJson(writer, value.urls)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(IceServer)") }
}
