package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.StatusApiSerializer

@Serializable(with = StatusApiSerializer::class)
public sealed class StatusApi {
    public companion object {
        /**
         * This is the same serializer as the annotation's; callers receive KSerializer<*>.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.StatusApiSerializer
    }
}
