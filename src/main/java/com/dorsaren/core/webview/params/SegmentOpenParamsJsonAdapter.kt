/*
 * Reads and writes SegmentOpenParams as a one-key JSON object and hands the segmentId value to the
 * adapter Moshi supplies for SegmentId. Unknown keys are skipped, while a null or absent segmentId
 * fails the parse.
 */
package com.dorsaren.core.webview.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

internal class SegmentOpenParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentOpenParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java,
        emptySet(), "segmentId")

    /**
     * Input {"extra":1} skips extra, reaches endObject and throws missingProperty, while
     * {"segmentId":null} throws unexpectedNull while still inside the loop.
     */
    override fun fromJson(reader: JsonReader): SegmentOpenParams {
        var segmentId: SegmentId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("segmentId", "segmentId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SegmentOpenParams(
            segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentOpenParams?) {
        // A null value is rejected rather than written as JSON null, so callers that want null
        // output must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SegmentOpenParams").append(')')
    }
}
