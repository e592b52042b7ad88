/*
 * Converts SegmentRequestParams to and from JSON with Moshi, handling each of the six fields
 * explicitly. The init block resolves one String, one Int and one Long adapter from the given
 * Moshi, and both fromJson and toJson send every field through them. The Options list fixes the
 * name-to-index mapping that the when branches in fromJson rely on.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class SegmentRequestMessage_SegmentRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentRequestMessage.SegmentRequestParams>() {
    /**
     * Indexes 0 to 5 here must match the when branches in fromJson; reordering the names without
     * the branches would store values in the wrong fields.
     */
    val options: JsonReader.Options

    val stringAdapter: JsonAdapter<String>

    /**
     * Shared by segmentType and quality, just as longAdapter is shared by timeslot and bufferSize.
     */
    val intAdapter: JsonAdapter<Int>

    val longAdapter: JsonAdapter<Long>

    init {
        options =
            JsonReader.Options.of("url", "cleanedUrl", "segmentType", "timeslot", "quality", "bufferSize")
        stringAdapter = moshi.adapter(String::class.java, setOf(), "url")
        intAdapter = moshi.adapter(Integer.TYPE, setOf(), "segmentType")
        longAdapter = moshi.adapter(java.lang.Long.TYPE, setOf(), "timeslot")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SegmentRequestMessage.SegmentRequestParams {
        // Every field starts as null, so after the loop null means the key never appeared. A
        // repeated key simply overwrites the earlier value.
        var url: String? = null
        var cleanedUrl: String? = null
        var segmentType: Int? = null
        var timeslot: Long? = null
        var quality: Int? = null
        var bufferSize: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName matched none of the six names and left the name unconsumed, so
                    // both the name and its value are skipped; unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // A key that is present but whose value reads as null fails here with
                // unexpectedNull. This is separate from the missingProperty checks for absent
                // keys.
                0 -> url = stringAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull(
                        "url", "url",
                        reader
                    )
                1 -> cleanedUrl = stringAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull(
                        "cleanedUrl", "cleanedUrl",
                        reader
                    )
                2 -> segmentType = intAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull(
                        "segmentType", "segmentType",
                        reader
                    )
                3 -> timeslot = longAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull(
                        "timeslot", "timeslot",
                        reader
                    )
                4 -> quality = intAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull(
                        "quality", "quality",
                        reader
                    )
                5 -> bufferSize = longAdapter.fromJson(
                    reader
                )
                    ?: throw Util.unexpectedNull(
                        "bufferSize", "bufferSize",
                        reader
                    )
            }
        }
        reader.endObject()
        // Absent keys are reported only after the whole object is read, and the first missing
        // field in declaration order wins. Example:
        // {"url":"a","cleanedUrl":"b","segmentType":1,"timeslot":5,"x":true} skips x and then
        // fails at the quality check.
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        if (cleanedUrl == null) {
            throw Util.missingProperty(
                "cleanedUrl", "cleanedUrl",
                reader
            )
        }
        if (segmentType == null) {
            throw Util.missingProperty(
                "segmentType", "segmentType",
                reader
            )
        }
        if (timeslot == null) {
            throw Util.missingProperty("timeslot", "timeslot", reader)
        }
        if (quality == null) {
            throw Util.missingProperty("quality", "quality", reader)
        }
        if (bufferSize == null) {
            throw Util.missingProperty(
                "bufferSize", "bufferSize",
                reader
            )
        }
        // The null checks above let the six locals smart-cast to non-null types here.
        return SegmentRequestMessage.SegmentRequestParams(
            url, cleanedUrl, segmentType, timeslot, quality, bufferSize
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SegmentRequestMessage.SegmentRequestParams?) {
        // Null is refused rather than written as JSON null. Callers that need nulls must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order that matches the constructor, each through the same
        // shared adapter used for reading.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("cleanedUrl")
        stringAdapter.toJson(writer, value.cleanedUrl)
        writer.name("segmentType")
        intAdapter.toJson(writer, value.segmentType)
        writer.name("timeslot")
        longAdapter.toJson(writer, value.timeslot)
        writer.name("quality")
        intAdapter.toJson(writer, value.quality)
        writer.name("bufferSize")
        longAdapter.toJson(writer, value.bufferSize)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(SegmentRequestMessage.SegmentRequestParams).
     */
    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(").apply { append("SegmentRequestMessage.SegmentRequestParams") }
            .append(')')
        return sb.toString()
    }
}
