/*
 * Converts SegmentPayloadRequestHandler.SegmentPayloadResult to and from a JSON object with two
 * required strings, payload and encoding, read and written through one shared string adapter.
 * fromJson collects values into nullable locals while walking the object and ignores unknown keys.
 * It builds the result only after endObject. toJson refuses a null value and writes payload before
 * encoding.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentPayloadRequestHandler_SegmentPayloadResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentPayloadRequestHandler.SegmentPayloadResult>() {
    /**
     * The index of each name here is the case label in fromJson: 0 fills payload, 1 fills
     * encoding, so reordering the names swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "encoding")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "payload")

    /**
     * Capacity 71 equals the built length: 20 for GeneratedJsonAdapter, 2 for the parentheses, 49
     * for the nested class name.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter").append('(').append("SegmentPayloadRequestHandler.SegmentPayloadResult")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): SegmentPayloadRequestHandler.SegmentPayloadResult {
        var payload: String? = null
        var encoding: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here by name. This differs from an absent key,
                // which is only caught when the result is built.
                0 -> payload =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                1 -> encoding =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encoding", "encoding", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SegmentPayloadRequestHandler.SegmentPayloadResult(
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
            encoding = encoding ?: throw Util.missingProperty("encoding", "encoding", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentPayloadRequestHandler.SegmentPayloadResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        stringAdapter.toJson(writer, value_.payload)
        writer.name("encoding")
        stringAdapter.toJson(writer, value_.encoding)
        writer.endObject()
    }
}
