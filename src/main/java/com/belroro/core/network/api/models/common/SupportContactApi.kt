package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.SupportContactApiSerializer

@Serializable(with = SupportContactApiSerializer::class)
public sealed class SupportContactApi {
    public companion object {
        public fun serializer(): valvovia.KSerializer<*> = valvovia.SupportContactApiSerializer
    }
}
