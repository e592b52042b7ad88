/*
 * Converts StatDetails to and from a JSON object with the keys "totals" and "details", handing
 * each value to an adapter Moshi supplies for its type. Reading accepts the keys in any order,
 * skips unknown keys, and throws when a key is absent or holds null, so both fields always come
 * out non-null. Writing emits totals before details.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StatDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatDetails>() {
    /**
     * selectName returns 0 for "totals" and 1 for "details", matching the branches below; any
     * other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totals", "details")
    private val totalsAdapter: JsonAdapter<StatTotalResult> = moshi.adapter<StatTotalResult>(StatTotalResult::class.javaObjectType, emptySet(), "totals")
    /**
     * Asks Moshi for a List<StatDetailsRow> adapter, so "details" must be a JSON array of row
     * objects.
     */
    private val detailsAdapter: JsonAdapter<List<StatDetailsRow>> = moshi.adapter<List<StatDetailsRow>>(Types.newParameterizedType(MutableList::class.java, StatDetailsRow::class.java), emptySet(), "details")
    public override fun fromJson(reader: JsonReader): StatDetails {
        reader.beginObject()

        var totals: StatTotalResult? = null
        var details: List<StatDetailsRow>? = null

        while(reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when(reader.selectName(options)) {
                0 -> {
                    totals = totalsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totals", "totals", reader)
                }
                1 -> {
                    details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val result = StatDetails(
            totals = totals ?: throw Util.missingProperty("totals", "totals", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader)
        )
        return result
    }


    /**
     * A null value throws instead of writing JSON null; wrap the adapter with nullSafe() to allow
     * it.
     */
    public override fun toJson(writer: JsonWriter, value_: StatDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totals")
        totalsAdapter.toJson(writer, value_.totals)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }


    /**
     * Capacity 33 is the exact length of the text: 21 prefix characters, 11 for the class name and
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("StatDetails").append(')')
    }

}
