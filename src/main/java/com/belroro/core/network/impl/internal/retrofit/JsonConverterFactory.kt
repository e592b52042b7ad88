/*
 * Converts Retrofit bodies to and from JSON with kotlinx.serialization, looking up a serializer in
 * the json's module for each declared type. Response bodies are read whole as text and then
 * decoded. Request values are encoded to a string and sent as UTF-8 JSON.
 */
package com.belroro.core.network.impl.internal.retrofit

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads and writes request and response bodies of the core data sources with
 * kotlinx.serialization, through the serializer the json's module gives for each type.
 */
internal class JsonConverterFactory(private val json: Json) : Converter.Factory() {

    /**
     * This never returns null, so Retrofit does not consult converter factories added after this
     * one for response bodies.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val serializer = json.serializersModule.serializer(type)
        // use closes the response body even when decoding throws.
        return Converter<ResponseBody, Any?> { body ->
            body.use { json.decodeFromString(serializer, it.string()) }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val serializer = json.serializersModule.serializer(type)
        return Converter<Any?, RequestBody> { value ->
            json.encodeToString(serializer, value).toRequestBody(MEDIA_TYPE)
        }
    }

    private companion object {
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
