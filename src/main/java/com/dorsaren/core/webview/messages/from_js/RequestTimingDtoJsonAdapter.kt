/*
 * Reads and writes RequestTimingDto as a JSON object with six numeric keys: req_start, tthave,
 * ttsent, ttfb, ttlb and ttfinish. fromJson collects each key into a nullable local in any order
 * and skips keys it does not know. It builds the DTO only once the object is closed, so all six
 * keys must be present and non-null. toJson writes them back in the same fixed order.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequestTimingDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestTimingDto>() {
    /**
     * The case numbers in fromJson are positions in this list, from req_start at 0 to ttfinish at
     * 5.
     */
    private val options = JsonReader.Options.of("req_start", "tthave", "ttsent", "ttfb", "ttlb", "ttfinish")
    /**
     * A single Long adapter is shared by all six fields, since every field is a Long.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "req_start")

    override fun fromJson(reader: JsonReader): RequestTimingDto {
        // The local is named reqStart, while the JSON key and the constructor parameter stay
        // req_start.
        var reqStart: Long? = null
        var tthave: Long? = null
        var ttsent: Long? = null
        var ttfb: Long? = null
        var ttlb: Long? = null
        var ttfinish: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value, such as {"req_start":null}, throws here instead of becoming zero.
                // A repeated key overwrites the earlier value.
                0 -> reqStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "req_start",
                    "req_start",
                    reader,
                )
                1 -> tthave = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tthave",
                    "tthave",
                    reader,
                )
                2 -> ttsent = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ttsent",
                    "ttsent",
                    reader,
                )
                3 -> ttfb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ttfb",
                    "ttfb",
                    reader,
                )
                4 -> ttlb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ttlb",
                    "ttlb",
                    reader,
                )
                5 -> ttfinish = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ttfinish",
                    "ttfinish",
                    reader,
                )
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // break the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys throw in argument order, so an object lacking both ttfb and ttlb reports
        // ttfb.
        return RequestTimingDto(
            req_start = reqStart ?: throw Util.missingProperty(
                "req_start",
                "req_start",
                reader,
            ),
            tthave = tthave ?: throw Util.missingProperty(
                "tthave",
                "tthave",
                reader,
            ),
            ttsent = ttsent ?: throw Util.missingProperty(
                "ttsent",
                "ttsent",
                reader,
            ),
            ttfb = ttfb ?: throw Util.missingProperty(
                "ttfb",
                "ttfb",
                reader,
            ),
            ttlb = ttlb ?: throw Util.missingProperty(
                "ttlb",
                "ttlb",
                reader,
            ),
            ttfinish = ttfinish ?: throw Util.missingProperty(
                "ttfinish",
                "ttfinish",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestTimingDto?) {
        // A null DTO throws IllegalStateException before any output is written.
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("req_start")
        longAdapter.toJson(writer, value.req_start)
        writer.name("tthave")
        longAdapter.toJson(writer, value.tthave)
        writer.name("ttsent")
        longAdapter.toJson(writer, value.ttsent)
        writer.name("ttfb")
        longAdapter.toJson(writer, value.ttfb)
        writer.name("ttlb")
        longAdapter.toJson(writer, value.ttlb)
        writer.name("ttfinish")
        longAdapter.toJson(writer, value.ttfinish)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("RequestTimingDto").append(')') }
}
