/*
 * Converts AgeMarkData to and from a bare JSON integer: reading looks the number up through
 * AgeMarkData.valueOf, writing emits its value field, and JSON null maps to null.
 */
package com.belroro.di.moshi

import com.belroro.repositories.models.AgeMarkData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class AgeMarkDataJsonAdapter : JsonAdapter<AgeMarkData>() {
    override fun fromJson(reader: JsonReader): AgeMarkData? {
        return if (reader.peek() != JsonReader.Token.NULL) AgeMarkData.valueOf(reader.nextInt()) else reader.nextNull()
    }

    override fun toJson(writer: JsonWriter, value: AgeMarkData?) {
        writer.value(value?.value)
    }
}
