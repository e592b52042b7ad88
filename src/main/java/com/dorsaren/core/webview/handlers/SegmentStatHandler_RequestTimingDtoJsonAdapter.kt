/*
 * Maps RequestTimingDto to and from a JSON object of six integer timing fields keyed "req_start",
 * "tthave", "ttsent", "ttfb", "ttlb" and "ttfinish". fromJson reads the keys in any order through
 * a single Long adapter and skips unknown keys. Only after the object closes does it verify that
 * all six were present, so a partial object fails even when its values parsed. toJson writes the
 * six fields back in that fixed order under the same keys.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.webview.messages.from_js.RequestTimingDto

internal class SegmentStatHandler_RequestTimingDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestTimingDto>() {
    /**
     * Positions 0 to 5 match the branches in fromJson; only "req_start" is spelled differently
     * from its Kotlin variable, reqStart.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("req_start", "tthave", "ttsent",
            "ttfb", "ttlb", "ttfinish")

    /**
     * One adapter serves all six fields; "req_start" is only the field name given to Moshi for
     * this lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "req_start")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("SegmentStatHandler.RequestTimingDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RequestTimingDto {
        // Null marks a key not yet seen, and a repeated key overwrites the earlier value.
        var reqStart: Long? = null
        var tthave: Long? = null
        var ttsent: Long? = null
        var ttfb: Long? = null
        var ttlb: Long? = null
        var ttfinish: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any timing field throws right away instead of counting as a
                    // missing key.
                    reqStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("req_start",
                            "req_start", reader)
                }
                1 -> {
                    tthave = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tthave",
                            "tthave", reader)
                }
                2 -> {
                    ttsent = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttsent",
                            "ttsent", reader)
                }
                3 -> {
                    ttfb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttfb", "ttfb",
                            reader)
                }
                4 -> {
                    ttlb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttlb", "ttlb",
                            reader)
                }
                5 -> {
                    ttfinish = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttfinish",
                            "ttfinish", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in this order, so if both "ttfb" and "ttlb" are absent, the
        // error names "ttfb".
        if (reqStart == null) {
            throw Util.missingProperty("req_start", "req_start", reader)
        }
        if (tthave == null) {
            throw Util.missingProperty("tthave", "tthave", reader)
        }
        if (ttsent == null) {
            throw Util.missingProperty("ttsent", "ttsent", reader)
        }
        if (ttfb == null) {
            throw Util.missingProperty("ttfb", "ttfb", reader)
        }
        if (ttlb == null) {
            throw Util.missingProperty("ttlb", "ttlb", reader)
        }
        if (ttfinish == null) {
            throw Util.missingProperty("ttfinish", "ttfinish", reader)
        }
        // The null checks above let Kotlin smart-cast each variable to Long here.
        return RequestTimingDto(
            req_start = reqStart,
            tthave = tthave,
            ttsent = ttsent,
            ttfb = ttfb,
            ttlb = ttlb,
            ttfinish = ttfinish,
        )
    }

    /**
     * Writes all six keys unconditionally, so the output always has the full shape that fromJson
     * requires.
     */
    override fun toJson(writer: JsonWriter, value_: RequestTimingDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("req_start")
        longAdapter.toJson(writer, value_.req_start)
        writer.name("tthave")
        longAdapter.toJson(writer, value_.tthave)
        writer.name("ttsent")
        longAdapter.toJson(writer, value_.ttsent)
        writer.name("ttfb")
        longAdapter.toJson(writer, value_.ttfb)
        writer.name("ttlb")
        longAdapter.toJson(writer, value_.ttlb)
        writer.name("ttfinish")
        longAdapter.toJson(writer, value_.ttfinish)
        writer.endObject()
    }
}
