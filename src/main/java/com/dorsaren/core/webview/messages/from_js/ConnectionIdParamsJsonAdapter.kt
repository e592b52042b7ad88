/*
 * Converts ConnectionIdParams to and from a JSON object with one optional connectionId string.
 * fromJson keeps the last connectionId it meets and skips every other key. It builds the object
 * even when the key is absent or null, so connectionId may come back null. toJson passes that
 * value to the string adapter as is.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConnectionIdParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionIdParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("connectionId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "connectionId")

    /**
     * Capacity 40 is 20 for GeneratedJsonAdapter, 2 for the parentheses and 18 for
     * ConnectionIdParams.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("ConnectionIdParams").append(')')
    }

    override fun fromJson(reader: JsonReader): ConnectionIdParams {
        var connectionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check: a JSON null or a missing key both leave connectionId null.
                0 -> connectionId = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConnectionIdParams(connectionId = connectionId)
    }

    override fun toJson(writer: JsonWriter, value_: ConnectionIdParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectionId")
        stringAdapter.toJson(writer, value_.connectionId)
        writer.endObject()
    }
}
