/*
 * Reads a SegmentId from the next JSON string and writes its value back as a string, or as JSON
 * null for a null SegmentId.
 */
package com.dorsaren.core.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.SegmentId

internal class SegmentIdJsonAdapter : JsonAdapter<SegmentId>() {

    override fun fromJson(reader: JsonReader): SegmentId {
        val value = reader.nextString()
        return SegmentId(value)
    }

    override fun toJson(writer: JsonWriter, value: SegmentId?) {
        writer.value(value?.value)
    }
}
