/*
 * Converts SegmentOpenResolveResult to and from a JSON object with a single segmentId key.
 * Encoding the SegmentId itself is left to the adapter Moshi supplies for that type. fromJson
 * skips unknown keys, rejects an explicit null and requires the key to be present; toJson writes
 * only that key.
 */
package com.dorsaren.core.webview.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.dorsaren.core.SegmentId

class SegmentOpenResolveResultJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentOpenResolveResult>() {
    /**
     * The capacity of 46 is the 21-character prefix, plus the 24-character type name, plus 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("SegmentOpenResolveResult")
                .append(')')
        }

    /**
     * segmentId is the only known name, so selectName returns 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId")

    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java,
        emptySet(), "segmentId")

    public override fun fromJson(reader: JsonReader): SegmentOpenResolveResult {
        reader.beginObject()
        var segmentId: SegmentId? = null
        while (reader.hasNext()) {
            val selectName = reader.selectName(options)
            when (selectName) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If segmentId appears more than once, the last occurrence replaces the
                    // earlier ones.
                    segmentId = segmentIdAdapter.fromJson(reader)
                    if (segmentId == null) {
                        throw Util.unexpectedNull("segmentId", "segmentId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"id":"x"} skips the id pair inside the loop and then fails here as a
        // missing segmentId.
        if (segmentId == null) {
            throw Util.missingProperty("segmentId", "segmentId", reader)
        }
        return SegmentOpenResolveResult(segmentId = segmentId)
    }

    public override fun toJson(writer: JsonWriter, value_: SegmentOpenResolveResult?) {
        // Null is refused rather than written as JSON null; wrap this adapter with nullSafe() to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, value_.segmentId)
        writer.endObject()
    }
}
