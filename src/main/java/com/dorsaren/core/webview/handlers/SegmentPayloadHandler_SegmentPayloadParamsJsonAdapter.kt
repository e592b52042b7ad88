/*
 * Moshi JSON adapter that maps an object with the keys segmentId, payload and encoding to
 * SegmentPayloadParams and back. The payload and encoding strings pass through unchanged: this
 * adapter does not interpret the encoding or transform the payload. Reading collects each
 * recognised key into a nullable local and skips unknown keys. After endObject it throws
 * missingProperty for any of the three that never appeared, while an explicit JSON null throws
 * unexpectedNull at once. Writing emits the keys in the same order and wraps the segment id in
 * SegmentId again.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadParams

internal class SegmentPayloadHandler_SegmentPayloadParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentPayloadParams>() {
    /**
     * selectName returns this list's index: 0 for segmentId, 1 for payload, 2 for encoding and -1
     * for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId", "payload", "encoding")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter<SegmentId>(
        SegmentId::class.java,
        emptySet(), "segmentId",
    )

    /**
     * Shared by payload and encoding; the "payload" argument is only the field name passed with
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "payload",
    )

    override fun fromJson(reader: JsonReader): SegmentPayloadParams {
        var segmentId: SegmentId? = null
        var payload: String? = null
        var encoding: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    segmentId = segmentIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("segmentId", "segmentId", reader)
                }

                1 -> {
                    payload = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "payload", reader)
                }

                2 -> {
                    encoding = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("encoding", "encoding", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only null or absent keys are rejected here; a repeated key keeps its last value, and the
        // string contents are not validated.
        return SegmentPayloadParams(
            segmentId =
            segmentId?.value ?: throw Util.missingProperty("segmentId", "segmentId", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
            encoding = encoding ?: throw Util.missingProperty("encoding", "encoding", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentPayloadParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, SegmentId(value.segmentId))
        writer.name("payload")
        stringAdapter.toJson(writer, value.payload)
        writer.name("encoding")
        stringAdapter.toJson(writer, value.encoding)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(64) {
            append("GeneratedJsonAdapter(").append("SegmentPayloadHandler.SegmentPayloadParams")
            append(')')
        }
}
