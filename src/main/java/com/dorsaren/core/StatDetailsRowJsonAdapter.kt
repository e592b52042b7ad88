/*
 * Reads and writes StatDetailsRow as a JSON object with keys "id", "download" and "upload".
 * fromJson collects each known key into a nullable local, skips unknown keys, and builds the row
 * only after the closing brace, throwing if any key was missing or null. toJson writes the three
 * keys in that fixed order and refuses a null row.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StatDetailsRowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatDetailsRow>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "download", "upload")
    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * The "download" argument is only the field name Moshi reports, yet this one adapter reads and
     * writes upload as well.
     */
    private val trafficAdapter: JsonAdapter<Traffic> = moshi.adapter<Traffic>(Traffic::class.java, emptySet(), "download")
    public override fun fromJson(reader: JsonReader): StatDetailsRow {
        reader.beginObject()

        var id: String? = null
        var download: Traffic? = null
        var upload: Traffic? = null

        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    download = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("download", "download", reader)
                }
                2 -> {
                    upload = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upload", "upload", reader)
                }
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Checks run in field order, so with both id and upload absent the error names id.
        val result = StatDetailsRow(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            download = download ?: throw Util.missingProperty("download", "download", reader),
            upload = upload ?: throw Util.missingProperty("upload", "upload", reader)
        )
        return result
    }


    public override fun toJson(writer: JsonWriter, value_: StatDetailsRow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("download")
        trafficAdapter.toJson(writer, value_.download)
        writer.name("upload")
        trafficAdapter.toJson(writer, value_.upload)
        writer.endObject()
    }


    /**
     * Capacity 36 is 21 prefix characters, 14 for the class name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StatDetailsRow").append(')')
    }

}
