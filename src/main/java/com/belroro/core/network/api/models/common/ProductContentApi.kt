package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.ProductContentApiSerializer

@Serializable(with = ProductContentApiSerializer::class)
public sealed class ProductContentApi {
    public companion object {
        /**
         * This must be the same serializer as the annotation's; callers must cast.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.ProductContentApiSerializer
    }
}
