package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.BadgeApiSerializer

@Serializable(with = BadgeApiSerializer::class)
public sealed class BadgeApi {
    public companion object {
        public fun serializer(): valvovia.KSerializer<*> = valvovia.BadgeApiSerializer
    }
}
