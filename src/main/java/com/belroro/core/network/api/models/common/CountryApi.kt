package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.CountryApiSerializer

@Serializable(with = CountryApiSerializer::class)
public sealed class CountryApi {
    public companion object {
        /**
         * Keep this in step with the annotation's serializer; callers receive KSerializer<*>.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.CountryApiSerializer
    }
}
