/*
 * Converts NodrSegmentDownloadParams to and from a JSON object with the keys segmentId, type, url
 * and timeout, using Moshi. fromJson walks the object once, matching each key against the options
 * table by index and holding its value in a nullable local. It builds the result only after the
 * whole object is read, so keys may arrive in any order. toJson writes the four keys in a fixed
 * order. segmentId goes through the SegmentId adapter: it is unwrapped via value on read and
 * wrapped again on write, while the class itself holds a String.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId

internal class NodrSegmentDownloadParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NodrSegmentDownloadParams>() {
    /**
     * selectName returns a position in this list, so cases 0 to 3 in fromJson must follow this
     * order.
     */
    private val options = JsonReader.Options.of("segmentId", "type", "url", "timeout")
    private val segmentIdAdapter = moshi.adapter<SegmentId>(SegmentId::class.java, emptySet(), "segmentId")
    /**
     * One String adapter serves both type and url.
     */
    private val typeAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")
    private val timeoutAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "timeout")

    override fun fromJson(reader: JsonReader): NodrSegmentDownloadParams {
        var segmentId: String? = null
        var type: String? = null
        var url: String? = null
        var timeout: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws at once, and a key given twice keeps its last
                // value.
                0 -> segmentId = segmentIdAdapter.fromJson(reader)?.value ?: throw Util.unexpectedNull(
                    "segmentId",
                    "segmentId",
                    reader,
                )
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )
                2 -> url = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader,
                )
                3 -> timeout = timeoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeout",
                    "timeout",
                    reader,
                )
                -1 -> {
                    // Keys not in options come back as -1 and are dropped with their values, so
                    // extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws. Arguments are checked in order, so an object lacking both
        // segmentId and url reports segmentId.
        return NodrSegmentDownloadParams(
            segmentId = segmentId ?: throw Util.missingProperty(
                "segmentId",
                "segmentId",
                reader,
            ),
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader,
            ),
            url = url ?: throw Util.missingProperty(
                "url",
                "url",
                reader,
            ),
            timeout = timeout ?: throw Util.missingProperty(
                "timeout",
                "timeout",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: NodrSegmentDownloadParams?) {
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("segmentId")
        segmentIdAdapter.toJson(writer, SegmentId(value.segmentId))
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("url")
        typeAdapter.toJson(writer, value.url)
        writer.name("timeout")
        timeoutAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }

    /**
     * The initial capacity of 47 is the exact length of the result: 21 for the prefix, 25 for the
     * name and 1 for the bracket.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(").append("NodrSegmentDownloadParams").append(')') }
}
