/*
 * Converts SegmentStatParams to and from a JSON object with four required keys. Reading scans the
 * object once and sends each recognized key to its own adapter. Only after the object closes does
 * it check that all four were found. Writing emits the same keys in a fixed order, and the nested
 * values go through whatever adapters the given Moshi returns for their types.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
internal class SegmentStatParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentStatParams>() {
    /**
     * selectName indexes follow this order: timestamp 0, result 1, request 2, timings 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "result", "request", "timings")

    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(), "timestamp",
    )

    private val resultAdapter: JsonAdapter<SegmentStatResultDto> = moshi.adapter(
        SegmentStatResultDto::class.java,
        emptySet(), "result",
    )

    private val requestAdapter: JsonAdapter<DownloadRequestDataDto> = moshi.adapter(
        DownloadRequestDataDto::class.java,
        emptySet(), "request",
    )

    private val timingsAdapter: JsonAdapter<RequestTimingDto> = moshi.adapter(
        RequestTimingDto::class.java,
        emptySet(), "timings",
    )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SegmentStatParams {
        // Each starts null so that absence can be told apart from a real value, which is why
        // timestamp is boxed.
        var timestamp: Long? = null
        var result: SegmentStatResultDto? = null
        var request: DownloadRequestDataDto? = null
        var timings: RequestTimingDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once with the key's name, rather than
                    // being treated as missing.
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
                1 -> {
                    result = resultAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }
                2 -> {
                    request = requestAdapter.fromJson(reader)
                    if (request == null) {
                        throw Util.unexpectedNull("request", "request", reader)
                    }
                }
                3 -> {
                    timings = timingsAdapter.fromJson(reader)
                    if (timings == null) {
                        throw Util.unexpectedNull("timings", "timings", reader)
                    }
                }
                -1 -> {
                    // Keys outside the four are skipped; if a key repeats, the later value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Any key never seen throws missingProperty; when several are absent, the first in this
        // order is reported, starting with timestamp.
        return SegmentStatParams(
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            request = request ?: throw Util.missingProperty("request", "request", reader),
            timings = timings ?: throw Util.missingProperty("timings", "timings", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentStatParams?) {
        // Null input throws, so callers that need null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("request")
        requestAdapter.toJson(writer, value_.request)
        writer.name("timings")
        timingsAdapter.toJson(writer, value_.timings)
        writer.endObject()
    }

    /**
     * Capacity 39 fits the 21-character prefix, the 17-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SegmentStatParams").append(')')
    }
}
