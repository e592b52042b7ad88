/*
 * Reads and writes the single-field parameter object of an abort-segment message. The params class
 * keeps segmentId as a plain String, while its JSON form goes through the SegmentId adapter.
 * Reading unwraps the decoded SegmentId to its value; writing first wraps the String back into a
 * SegmentId.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

class AbortSegmentMessage_AbortSegmentMessageParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AbortSegmentMessage.AbortSegmentMessageParams>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("segmentId")

    /**
     * Whatever JSON shape the registered SegmentId adapter expects is the shape segmentId must
     * have on the wire, in both directions.
     */
    private val segmentIdAdapter: JsonAdapter<SegmentId> =
        moshi.adapter(
            SegmentId::class.java,
            emptySet(), "segmentId"
        )

    override fun fromJson(reader: JsonReader): AbortSegmentMessage.AbortSegmentMessageParams {
        var segmentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that the SegmentId adapter decodes to null throws at once, and a
                // repeated key keeps the last value.
                0 -> {
                    // Note: Throws if a non-nullable value is null
                    segmentId = this.segmentIdAdapter.fromJson(reader)?.value
                        ?: throw Util.unexpectedNull("segmentId", "segmentId", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // segmentId is the only field and it is required, so an empty object throws
        // missingProperty here, after the object has been closed.
        return AbortSegmentMessage.AbortSegmentMessageParams(
            segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AbortSegmentMessage.AbortSegmentMessageParams?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, SegmentId(value.segmentId))
        writer.endObject()
    }

    /**
     * The capacity 67 equals the length of the text.
     */
    override fun toString(): String = buildString(67) { append("GeneratedJsonAdapter(AbortSegmentMessage.AbortSegmentMessageParams)") }
}
