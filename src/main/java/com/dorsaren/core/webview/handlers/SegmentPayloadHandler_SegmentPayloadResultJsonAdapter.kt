/*
 * Converts SegmentPayloadHandler.SegmentPayloadResult to and from a JSON object holding two
 * required longs, ttreceive and ttdecode, which share one long adapter. fromJson reads key by key
 * against the options table and skips other keys. A repeated key overwrites the earlier value. The
 * result is built only after the object closes, so a missing or null field throws instead of
 * taking a default.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentPayloadHandler_SegmentPayloadResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentPayloadHandler.SegmentPayloadResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ttreceive", "ttdecode")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "ttreceive")

    /**
     * Capacity 64 is the exact length of the built text: 20 for GeneratedJsonAdapter, 2 for the
     * parentheses, 42 for the class name.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter").append('(').append("SegmentPayloadHandler.SegmentPayloadResult").append(')')
    }

    override fun fromJson(reader: JsonReader): SegmentPayloadHandler.SegmentPayloadResult {
        var ttreceive: Long? = null
        var ttdecode: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ttreceive =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttreceive", "ttreceive", reader)
                1 -> ttdecode =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttdecode", "ttdecode", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before hasNext is asked again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SegmentPayloadHandler.SegmentPayloadResult(
            ttreceive = ttreceive ?: throw Util.missingProperty("ttreceive", "ttreceive", reader),
            ttdecode = ttdecode ?: throw Util.missingProperty("ttdecode", "ttdecode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentPayloadHandler.SegmentPayloadResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ttreceive")
        longAdapter.toJson(writer, value_.ttreceive)
        writer.name("ttdecode")
        longAdapter.toJson(writer, value_.ttdecode)
        writer.endObject()
    }
}
