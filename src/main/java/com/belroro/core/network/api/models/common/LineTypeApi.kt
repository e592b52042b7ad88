package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.CategoryTypeSerializer

/**
 * It is serialized by CategoryTypeSerializer, whose name does not follow LineTypeApi.
 */
@Serializable(with = CategoryTypeSerializer::class)
public sealed class LineTypeApi {
    public companion object {
        public fun serializer(): valvovia.KSerializer<*> = valvovia.CategoryTypeSerializer
    }
}
