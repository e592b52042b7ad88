/*
 * Reads and writes SegmentCloseParams as {"segmentId": ...}. The value passes through Moshi's
 * SegmentId adapter. On read, its result is unwrapped with value into the String the class stores.
 * On write, that String is first wrapped in a new SegmentId. Unknown keys are skipped, and a null
 * or absent segmentId throws.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

internal class SegmentCloseParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentCloseParams>() {
    private val options = JsonReader.Options.of("segmentId")
    private val segmentIdAdapter = moshi.adapter<SegmentId>(SegmentId::class.java, emptySet(), "segmentId")

    override fun fromJson(reader: JsonReader): SegmentCloseParams {
        var segmentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The safe call ?.value turns a JSON null into a Kotlin null, which the elvis
                // operator then rejects.
                0 -> segmentId = segmentIdAdapter.fromJson(reader)?.value ?: throw Util.unexpectedNull(
                    "segmentId",
                    "segmentId",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SegmentCloseParams(
            segmentId = segmentId ?: throw Util.missingProperty(
                "segmentId",
                "segmentId",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentCloseParams?) {
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("segmentId")
        // Wrapping again here keeps the written form the same as the one fromJson accepts.
        segmentIdAdapter.toJson(writer, SegmentId(value.segmentId))
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("SegmentCloseParams").append(')') }
}
