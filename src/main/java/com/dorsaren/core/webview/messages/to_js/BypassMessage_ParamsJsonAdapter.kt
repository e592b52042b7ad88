/*
 * Converts BypassMessage.Params to and from a JSON object with two required string fields, url and
 * cleanedUrl. Unknown keys are skipped, a null for either field throws as soon as it is read, and
 * a missing field throws after the object closes. toJson writes url, then cleanedUrl.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BypassMessage_ParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BypassMessage.Params>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "cleanedUrl")

    /**
     * One adapter serves both url and cleanedUrl.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "url"
        )

    /**
     * Keys may arrive in any order, and each local stays null until its key is read. For example,
     * {"url":"a"} reads url and then throws missingProperty for cleanedUrl.
     */
    override fun fromJson(reader: JsonReader): BypassMessage.Params {
        var url: String? = null
        var cleanedUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Note: Throws if a non-nullable value is null
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                }

                1 -> {
                    // Note: Throws if a non-nullable value is null
                    cleanedUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cleanedUrl", "cleanedUrl", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // url is checked before cleanedUrl, so when both are missing the error names url.
        return BypassMessage.Params(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            cleanedUrl = cleanedUrl ?: throw Util.missingProperty("cleanedUrl", "cleanedUrl", reader),
        )
    }

    /**
     * A null value throws NullPointerException before anything is written, so callers with
     * nullable values must wrap this adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BypassMessage.Params?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("cleanedUrl")
        stringAdapter.toJson(writer, value.cleanedUrl)
        writer.endObject()
    }

    /**
     * The capacity 42 equals the length of the text.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(BypassMessage.Params)") }
}
