package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.IsAvailableApiSerializer

@Serializable(with = IsAvailableApiSerializer::class)
public sealed class IsAvailableApi {
    public companion object {
        /**
         * Returns the annotation's serializer; changing only one of the two splits the lookups.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.IsAvailableApiSerializer
    }
}
