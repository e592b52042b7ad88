/*
 * Decodes LineItemData by parsing the JSON as the LineItem class with a separate, smaller Moshi
 * held in the companion object, so only the adapters registered there apply inside a line item.
 */
package com.belroro.di.moshi

import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.PersonType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class LineItemDataConverter : JsonAdapter<LineItemData>() {

    companion object {
        /**
         * Built once, when the class is first loaded; KotlinJsonAdapterFactory goes last so the
         * PersonType fallback, AgeMarkData and Instant adapters take precedence over reflection.
         */
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .add(
                PersonType::class.java, EnumJsonAdapter
                    .create(PersonType::class.java)
                    .withUnknownFallback(PersonType.UNKNOWN)
            )
            .add(DefaultIfNullFactory())
            .add(AgeMarkData::class.java, AgeMarkDataJsonAdapter())
            .add(InstantConverter())
            .build()
    }
    override fun fromJson(reader: JsonReader): LineItemData {
        val adapter = moshi.adapter(LineItem::class.java)
        // A JSON null makes the nested adapter return null, and the non-null assertion then
        // throws.
        return adapter.fromJson(reader)!!
    }

    override fun toJson(writer: JsonWriter, value: LineItemData?) {
        TODO("Not yet implemented")
    }
}
