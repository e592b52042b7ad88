package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.LiveBroadCastApiSerializer

@Serializable(with = LiveBroadCastApiSerializer::class)
public sealed class LiveBroadCastApi {
    public companion object {
        /**
         * This must stay identical to the annotation's serializer; the return is star-projected.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.LiveBroadCastApiSerializer
    }
}
