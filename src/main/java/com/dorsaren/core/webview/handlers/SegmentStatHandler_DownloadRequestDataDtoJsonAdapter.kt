/*
 * Reads and writes DownloadRequestDataDto as a JSON object with seven keys through Moshi. fromJson
 * walks the object once, sends each known key to an adapter chosen by its type, and skips unknown
 * keys. After the object closes, it checks that all six required fields arrived before building
 * the DTO. "timeout" is the one optional field: it may be absent or null, and then it stays null.
 * toJson writes every field in the same key order.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.webview.messages.from_js.DownloadRequestDataDto

internal class SegmentStatHandler_DownloadRequestDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadRequestDataDto>() {
    /** Options used to parse fields from JSON. */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "uri", "quality", "type",
            "duration", "bufferSize", "timeout")

    /**
     * A single string adapter serves both url and uri.
     */
    private val `stringAdapter`: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Shared by quality and type, which are both read as Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "quality")

    private val durationAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "duration")

    private val bufferSizeAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "bufferSize")

    /**
     * Looked up for the boxed Long, so unlike the other adapters its result may be null; that is
     * why the timeout branch has no unexpectedNull check.
     */
    private val timeoutAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "timeout")

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("SegmentStatHandler.DownloadRequestDataDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DownloadRequestDataDto {
        // Every field starts as null so the checks after endObject can tell a missing key from a
        // present one; with a duplicate key, the last value wins.
        var url: String? = null
        var uri: String? = null
        var quality: Int? = null
        var type: Int? = null
        var duration: Long? = null
        var bufferSize: Float? = null
        var timeout: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = `stringAdapter`.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                }
                1 -> {
                    uri = `stringAdapter`.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri",
                            reader)
                }
                2 -> {
                    quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality",
                            "quality", reader)
                }
                3 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                4 -> {
                    duration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)
                }
                5 -> {
                    bufferSize = bufferSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize",
                            "bufferSize", reader)
                }
                // Accepts an explicit JSON null as well as an absent key, leaving timeout null in
                // both cases.
                6 -> timeout = timeoutAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several keys are missing the error names
        // the first of url, uri, quality, type, duration and bufferSize. After each check, Kotlin
        // smart-casts the variable to non-null.
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        if (uri == null) {
            throw Util.missingProperty("uri", "uri", reader)
        }
        if (quality == null) {
            throw Util.missingProperty("quality", "quality", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader)
        }
        if (bufferSize == null) {
            throw Util.missingProperty("bufferSize", "bufferSize", reader)
        }
        // timeout is passed as read, possibly null, and the eighth constructor argument is null
        // here.
        return DownloadRequestDataDto(
            url, uri, quality, type, duration, bufferSize, timeout, null)
    }

    override fun toJson(writer: JsonWriter, value_: DownloadRequestDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        `stringAdapter`.toJson(writer, value_.url)
        writer.name("uri")
        `stringAdapter`.toJson(writer, value_.uri)
        writer.name("quality")
        intAdapter.toJson(writer, value_.quality)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("duration")
        durationAdapter.toJson(writer, value_.duration)
        writer.name("bufferSize")
        bufferSizeAdapter.toJson(writer, value_.bufferSize)
        // timeout goes through the nullable adapter, so a null timeout is passed to the writer as
        // null instead of being rejected.
        writer.name("timeout")
        timeoutAdapter.toJson(writer, value_.timeout)
        writer.endObject()
    }
}
