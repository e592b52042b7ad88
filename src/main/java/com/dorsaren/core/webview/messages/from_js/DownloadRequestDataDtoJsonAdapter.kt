/*
 * Converts DownloadRequestDataDto to and from a JSON object of eight keys. Six of them, url, uri,
 * quality, type, duration and bufferSize, are required and use adapters for primitive or non-null
 * types. timeout and headers are optional and use adapters that accept null. fromJson fills
 * nullable locals in any key order, skips unknown keys, and checks the required ones only when
 * building the object after endObject. toJson writes all eight keys in the same order as the
 * options table.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DownloadRequestDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadRequestDataDto>() {
    /**
     * Each name's position is its case label in fromJson, from 0 for url to 7 for headers, so the
     * order here and the when branches must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "uri",
        "quality",
        "type",
        "duration",
        "bufferSize",
        "timeout",
        "headers"
    )

    /**
     * This adapter also serves uri; both are non-null strings.
     */
    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quality")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "duration")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "bufferSize")

    /**
     * javaObjectType asks Moshi for the boxed Long adapter, which turns JSON null into null, while
     * longAdapter uses the primitive type for the required duration.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timeout")

    /**
     * Headers are read as a String-to-Any map, so values take the form Moshi gives untyped JSON; a
     * header value of 5 arrives as the Double 5.0.
     */
    private val headersAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        ), emptySet(),
        "headers"
    )

    /**
     * Capacity 44 is 20 for GeneratedJsonAdapter, 2 for the parentheses and 22 for
     * DownloadRequestDataDto.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append('(').append("DownloadRequestDataDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DownloadRequestDataDto {
        var url: String? = null
        var uri: String? = null
        var quality: Int? = null
        var type: Int? = null
        var duration: Long? = null
        var bufferSize: Float? = null
        var timeout: Long? = null
        var headers: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> uri = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
                2 -> quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality", reader)
                3 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> duration =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                5 -> bufferSize =
                    floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize", "bufferSize", reader)
                // timeout and headers skip the null check, so an absent key and an explicit null
                // both leave them null.
                6 -> timeout = nullableLongAdapter.fromJson(reader)
                7 -> headers = headersAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in the order of these arguments. If both url and quality are
        // absent, the exception names url.
        return DownloadRequestDataDto(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            bufferSize = bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader),
            timeout = timeout,
            headers = headers
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadRequestDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.name("uri")
        urlAdapter.toJson(writer, value_.uri)
        writer.name("quality")
        intAdapter.toJson(writer, value_.quality)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("bufferSize")
        floatAdapter.toJson(writer, value_.bufferSize)
        writer.name("timeout")
        nullableLongAdapter.toJson(writer, value_.timeout)
        writer.name("headers")
        headersAdapter.toJson(writer, value_.headers)
        writer.endObject()
    }
}
