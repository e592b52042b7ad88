package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.TagApiSerializer

@Serializable(with = TagApiSerializer::class)
public sealed class TagApi {
    public companion object {
        /**
         * This must return the annotation's serializer so that both lookups agree.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.TagApiSerializer
    }
}
