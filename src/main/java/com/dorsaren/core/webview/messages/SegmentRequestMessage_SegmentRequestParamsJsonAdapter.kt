/*
 * Converts the parameters of a segment request between JSON and
 * SegmentRequestMessage.SegmentRequestParams using Moshi. fromJson walks the object once, matches
 * each key against a fixed options table and decodes values with shared per-type adapters. It
 * builds the params only after the object closes, so the required-field checks see the whole
 * object. toJson writes the same five keys back in a fixed order. The JSON keys segmentType and
 * quality are stored in the properties type and segmentIndex.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SegmentRequestMessage_SegmentRequestParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentRequestMessage.SegmentRequestParams>() {
    /**
     * The order of the keys fixes the indices that selectName returns, so the when branches in
     * fromJson must be renumbered if a key is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "cleanedUrl",
        "segmentType", "timeslot", "quality")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * Both segmentType and quality use this adapter, since both decode to Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "segmentType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "timeslot")

    override fun fromJson(reader: JsonReader): SegmentRequestMessage.SegmentRequestParams {
        var url: String? = null
        var cleanedUrl: String? = null
        var segmentType: Int? = null
        var timeslot: Long? = null
        var quality: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. A repeated key overwrites the
            // earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                1 -> cleanedUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cleanedUrl", "cleanedUrl", reader)
                2 -> segmentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentType", "segmentType", reader)
                3 -> timeslot = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeslot", "timeslot", reader)
                4 -> quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and triggers missingProperty here,
        // whereas an explicit JSON null has already failed inside the loop through unexpectedNull.
        return SegmentRequestMessage.SegmentRequestParams(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            cleanedUrl = cleanedUrl ?: throw Util.missingProperty("cleanedUrl", "cleanedUrl",
                reader),
            type = segmentType ?: throw Util.missingProperty("segmentType", "segmentType",
                reader),
            timeslot = timeslot ?: throw Util.missingProperty("timeslot", "timeslot", reader),
            segmentIndex = quality ?: throw Util.missingProperty("quality", "quality", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentRequestMessage.SegmentRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("cleanedUrl")
        stringAdapter.toJson(writer, value_.cleanedUrl)
        writer.name("segmentType")
        intAdapter.toJson(writer, value_.type)
        writer.name("timeslot")
        longAdapter.toJson(writer, value_.timeslot)
        writer.name("quality")
        intAdapter.toJson(writer, value_.segmentIndex)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("SegmentRequestMessage.SegmentRequestParams")
        append(')')
    }
}
