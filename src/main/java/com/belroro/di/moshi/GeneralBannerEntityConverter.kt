/*
 * Decodes a GeneralBannerEntity by passing the reader to a reflective Moshi adapter from a shared
 * instance, so the AgeMarkData and other registered adapters handle the nested values.
 */
package com.belroro.di.moshi

import com.belroro.entity.GeneralBannerEntity
import com.belroro.repositories.models.AgeMarkData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class GeneralBannerEntityConverter : JsonAdapter<GeneralBannerEntity>() {

    companion object {
        /**
         * Built once and shared by every call; KotlinJsonAdapterFactory is added last, so the
         * adapters registered with add are consulted before it.
         */
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .add(DefaultIfNullFactory())
            .add(AgeMarkData::class.java, AgeMarkDataJsonAdapter())
            .add(InstantConverter())
            .build()
    }

    /**
     * The !! turns a JSON null into a NullPointerException instead of a null result.
     */
    override fun fromJson(reader: JsonReader): GeneralBannerEntity? {
        return moshi
            .adapter(GeneralBannerEntity::class.java)
            .fromJson(reader)!!
    }

    override fun toJson(writer: JsonWriter, value: GeneralBannerEntity?) {
        TODO("Not yet implemented")
    }
}
