/*
 * Moshi JSON adapter that turns an object with a single segmentId key into SegmentCloseParams and
 * back. Reading hands that key's value to the SegmentId adapter from the supplied Moshi instance
 * and keeps only its unwrapped value. Writing wraps the plain value in SegmentId again, so both
 * directions use the same nested format. Unknown keys are skipped, an explicit JSON null raises
 * unexpectedNull, and an absent key raises missingProperty once the object is closed.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.messages.from_js.SegmentCloseParams

internal class SegmentCloseHandler_SegmentCloseParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentCloseParams>() {
    /**
     * selectName returns the index in this list, so 0 means segmentId and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter<SegmentId>(
        SegmentId::class.java,
        emptySet(), "segmentId",
    )

    override fun fromJson(reader: JsonReader): SegmentCloseParams {
        var segmentId: SegmentId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    segmentId = segmentIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "segmentId", "segmentId",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence check runs only after endObject, so the key may appear anywhere in the
        // object; if it repeats, the last value wins.
        return SegmentCloseParams(
            segmentId = segmentId?.value ?: throw Util.missingProperty(
                "segmentId",
                "segmentId", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentCloseParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, SegmentId(value.segmentId))
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("SegmentCloseHandler.SegmentCloseParams")
        append(')')
    }
}
