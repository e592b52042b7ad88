package com.belroro.repositories.source.network

import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes enums in @Path and @Query parameters with their wire names: the constant's
 * @Json(name) or @SerialName when it has one, else its name.
 */
class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        if (type !is Class<*> || !type.isEnum) return null
        return Converter<Enum<*>, String> { value ->
            val field = type.getField(value.name)
            field.getAnnotation(Json::class.java)?.name
                ?: field.getAnnotation(SerialName::class.java)?.value
                ?: value.name
        }
    }
}
