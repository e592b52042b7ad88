package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.CatalogueApiSerializer

@Serializable(with = CatalogueApiSerializer::class)
public sealed class CatalogueApi {
    public companion object {
        /**
         * This is the same object as the annotation's serializer, and the result is
         * star-projected.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.CatalogueApiSerializer
    }
}
