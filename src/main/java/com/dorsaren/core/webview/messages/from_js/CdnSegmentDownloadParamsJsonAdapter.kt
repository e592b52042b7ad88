/*
 * Converts CdnSegmentDownloadParams to and from a JSON object with three required keys: segmentId,
 * type and url. segmentId goes through the Moshi adapter for SegmentId, while type and url share
 * one string adapter. fromJson gathers values in any key order, skips unknown keys, and unwraps
 * the SegmentId to the String the params class stores. toJson wraps it back so both directions use
 * the same SegmentId form.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

class CdnSegmentDownloadParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CdnSegmentDownloadParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId", "type", "url")

    /**
     * SegmentId has its own adapter, so the JSON shape of segmentId is whatever that adapter reads
     * and writes, not a plain string.
     */
    private val segmentIdAdapter: JsonAdapter<SegmentId> = moshi.adapter(SegmentId::class.java, emptySet(), "segmentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Capacity 46 is 20 for GeneratedJsonAdapter, 2 for the parentheses and 24 for
     * CdnSegmentDownloadParams.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter").append('(').append("CdnSegmentDownloadParams").append(')')
    }

    override fun fromJson(reader: JsonReader): CdnSegmentDownloadParams {
        var segmentId: SegmentId? = null
        var type: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "segmentId",
                    "segmentId",
                    reader
                )
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty.
        return CdnSegmentDownloadParams(
            segmentId = segmentId?.value ?: throw Util.missingProperty("segmentId", "segmentId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CdnSegmentDownloadParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        // The stored segmentId is a String, so it is rewrapped in SegmentId to be written by the
        // same adapter that reads it.
        segmentIdAdapter.toJson(writer, SegmentId(value_.segmentId))
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
