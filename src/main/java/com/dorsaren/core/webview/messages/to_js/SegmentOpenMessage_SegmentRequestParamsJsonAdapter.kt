/*
 * Converts the parameters of a segment-open request between a JSON object and
 * SegmentOpenMessage.SegmentRequestParams using Moshi. fromJson walks the object's keys, matches
 * each against a fixed option list and decodes it with one of three shared delegate adapters. Only
 * after the object closes does it check that all six fields were seen, and then it builds the
 * value. toJson writes the same six keys in a fixed order. Three JSON names differ from the
 * property names: cleanedUrl maps to cleanUrl, quality to type and bufferSize to size.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SegmentOpenMessage_SegmentRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentOpenMessage.SegmentRequestParams>() {
    /**
     * The capacity of 61 is the exact length of the result: 21 characters for the prefix, 39 for
     * the type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("SegmentOpenMessage.SegmentRequestParams").append(')')
        }

    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order; reordering the list without renumbering the branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "cleanedUrl", "segmentType", "timeslot", "quality", "bufferSize")

    /**
     * The one String delegate serves both url and cleanedUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * The primitive int delegate is shared by segmentType and quality.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "segmentType")

    /**
     * The primitive long delegate is shared by timeslot and bufferSize.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timeslot")

    public override fun fromJson(reader: JsonReader): SegmentOpenMessage.SegmentRequestParams {
        reader.beginObject()
        // A null local means the key has not been seen yet. A repeated key simply overwrites the
        // earlier value, so the last occurrence wins.
        var segmentType: Int? = null
        var timeslot: Long? = null
        var quality: Int? = null
        var bufferSize: Long? = null
        var url: String? = null
        var cleanUrl: String? = null
        while (reader.hasNext()) {
            val selectName = reader.selectName(options)
            when (selectName) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here as unexpectedNull, which is a
                    // different error from a key that never appears; that case is reported after
                    // the loop.
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                1 -> {
                    cleanUrl = stringAdapter.fromJson(reader)
                    if (cleanUrl == null) {
                        throw Util.unexpectedNull("cleanedUrl", "cleanedUrl", reader)
                    }
                }
                2 -> {
                    segmentType = intAdapter.fromJson(reader)
                    if (segmentType == null) {
                        throw Util.unexpectedNull("segmentType", "segmentType", reader)
                    }
                }
                3 -> {
                    timeslot = longAdapter.fromJson(reader)
                    if (timeslot == null) {
                        throw Util.unexpectedNull("timeslot", "timeslot", reader)
                    }
                }
                4 -> {
                    quality = intAdapter.fromJson(reader)
                    if (quality == null) {
                        throw Util.unexpectedNull("quality", "quality", reader)
                    }
                }
                5 -> {
                    bufferSize = longAdapter.fromJson(reader)
                    if (bufferSize == null) {
                        throw Util.unexpectedNull("bufferSize", "bufferSize", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Presence is checked only once the object is fully consumed, and in this order. An object
        // lacking both timeslot and bufferSize is therefore reported as missing timeslot.
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        if (cleanUrl == null) {
            throw Util.missingProperty("cleanedUrl", "cleanedUrl", reader)
        }
        if (segmentType == null) {
            throw Util.missingProperty("segmentType", "segmentType", reader)
        }
        if (timeslot == null) {
            throw Util.missingProperty("timeslot", "timeslot", reader)
        }
        if (quality == null) {
            throw Util.missingProperty("quality", "quality", reader)
        }
        if (bufferSize == null) {
            throw Util.missingProperty("bufferSize", "bufferSize", reader)
        }
        // The JSON names quality and bufferSize land in the constructor parameters type and size.
        return SegmentOpenMessage.SegmentRequestParams(
            url = url, cleanUrl = cleanUrl, segmentType = segmentType, timeslot = timeslot,
            type = quality, size = bufferSize)
    }

    public override fun toJson(writer: JsonWriter, value_: SegmentOpenMessage.SegmentRequestParams?) {
        // A null value is refused rather than written as JSON null; a caller that needs to write
        // null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, with quality taken from type and bufferSize from
        // size, so fromJson reads the output back into an equal set of fields.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("cleanedUrl")
        stringAdapter.toJson(writer, value_.cleanUrl)
        writer.name("segmentType")
        intAdapter.toJson(writer, value_.segmentType)
        writer.name("timeslot")
        longAdapter.toJson(writer, value_.timeslot)
        writer.name("quality")
        intAdapter.toJson(writer, value_.type)
        writer.name("bufferSize")
        longAdapter.toJson(writer, value_.size)
        writer.endObject()
    }
}
