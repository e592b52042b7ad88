package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.ConsumeDateSerializer

/**
 * The serializer name drops the Api suffix: ConsumeDateSerializer.
 */
@Serializable(with = ConsumeDateSerializer::class)
public sealed class ConsumeDateApi {
    public companion object {
        public fun serializer(): valvovia.KSerializer<*> = valvovia.ConsumeDateSerializer
    }
}
