/*
 * Reads and writes SegmentPayloadParams as a JSON object with segmentId, payload and encoding.
 * fromJson accepts the keys in any order and skips others. It builds the object only after the
 * whole object is read, and throws if any key is null or missing. segmentId goes through the
 * SegmentId adapter and is unwrapped to a String. payload and encoding are plain strings handled
 * by one shared String adapter. The encoding value is passed on as given and is not applied to
 * payload here.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

internal class SegmentPayloadParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentPayloadParams>() {
    /**
     * Positions in this list are the case numbers in fromJson: segmentId is 0, payload is 1 and
     * encoding is 2.
     */
    private val options = JsonReader.Options.of("segmentId", "payload", "encoding")
    private val segmentIdAdapter = moshi.adapter<SegmentId>(SegmentId::class.java, emptySet(), "segmentId")
    private val payloadAdapter = moshi.adapter<String>(String::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): SegmentPayloadParams {
        var segmentId: String? = null
        var payload: String? = null
        var encoding: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> segmentId = segmentIdAdapter.fromJson(reader)?.value ?: throw Util.unexpectedNull(
                    "segmentId",
                    "segmentId",
                    reader,
                )
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payload",
                    "payload",
                    reader,
                )
                // encoding reuses payloadAdapter, since both values are Strings.
                2 -> encoding = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "encoding",
                    "encoding",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"segmentId":"a","payload":"b"}, the loop ends normally and this step throws for
        // the missing encoding.
        return SegmentPayloadParams(
            segmentId = segmentId ?: throw Util.missingProperty(
                "segmentId",
                "segmentId",
                reader,
            ),
            payload = payload ?: throw Util.missingProperty(
                "payload",
                "payload",
                reader,
            ),
            encoding = encoding ?: throw Util.missingProperty(
                "encoding",
                "encoding",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentPayloadParams?) {
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("segmentId")
        // Fields are always written in this fixed order, whatever order they were read in.
        segmentIdAdapter.toJson(writer, SegmentId(value.segmentId))
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.name("encoding")
        payloadAdapter.toJson(writer, value.encoding)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("SegmentPayloadParams").append(')') }
}
