/*
 * Converts StatTotalResult to and from a JSON object holding four Traffic values under "cdn",
 * "pdn", "ndr" and "upload". A single Traffic adapter reads and writes all four. Parsing tolerates
 * any key order and extra keys but throws for a missing or null value, and writing always emits
 * the four keys in the listed order.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StatTotalResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatTotalResult>() {
    /**
     * Positions 0 to 3 here map to the when branches below; reordering this list without the
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cdn", "pdn", "ndr", "upload")
    private val trafficAdapter: JsonAdapter<Traffic> = moshi.adapter<Traffic>(Traffic::class.java, emptySet(), "cdn")
    public override fun fromJson(reader: JsonReader): StatTotalResult {
        reader.beginObject()

        var cdn: Traffic? = null
        var pdn: Traffic? = null
        var ndr: Traffic? = null
        var upload: Traffic? = null

        while(reader.hasNext()) {
            // A key that appears twice keeps only its later value.
            when(reader.selectName(options)) {
                0 -> {
                    cdn = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdn", "cdn", reader)
                }
                1 -> {
                    pdn = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pdn", "pdn", reader)
                }
                2 -> {
                    ndr = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndr", "ndr", reader)
                }
                3 -> {
                    upload = trafficAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upload", "upload", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: an object with only cdn, pdn and ndr passes the loop but fails here at upload
        // with a missing-property error.
        val result = StatTotalResult(
            cdn = cdn ?: throw Util.missingProperty("cdn", "cdn", reader),
            pdn = pdn ?: throw Util.missingProperty("pdn", "pdn", reader),
            ndr = ndr ?: throw Util.missingProperty("ndr", "ndr", reader),
            upload = upload ?: throw Util.missingProperty("upload", "upload", reader)
        )
        return result
    }


    public override fun toJson(writer: JsonWriter, value_: StatTotalResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cdn")
        trafficAdapter.toJson(writer, value_.cdn)
        writer.name("pdn")
        trafficAdapter.toJson(writer, value_.pdn)
        writer.name("ndr")
        trafficAdapter.toJson(writer, value_.ndr)
        writer.name("upload")
        trafficAdapter.toJson(writer, value_.upload)
        writer.endObject()
    }


    /**
     * Capacity 37 is 21 prefix characters, 15 for the class name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StatTotalResult").append(')')
    }

}
