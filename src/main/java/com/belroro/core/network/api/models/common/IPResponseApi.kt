package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.IPResponseApiSerializer

@Serializable(with = IPResponseApiSerializer::class)
public sealed class IPResponseApi {
    public companion object {
        /**
         * Keep this aligned with the annotation's serializer; the star-projected result needs a
         * cast.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.IPResponseApiSerializer
    }
}
