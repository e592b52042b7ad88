package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.GenreApiSerializer

@Serializable(with = GenreApiSerializer::class)
public sealed class GenreApi {
    public companion object {
        /**
         * This must be the same serializer the annotation declares; callers get KSerializer<*>.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.GenreApiSerializer
    }
}
