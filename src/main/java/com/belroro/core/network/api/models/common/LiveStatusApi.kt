package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.LiveStatusApiSerializer

@Serializable(with = LiveStatusApiSerializer::class)
public sealed class LiveStatusApi {
    public companion object {
        /**
         * Returns the serializer declared above; callers receive KSerializer<*> and cast.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.LiveStatusApiSerializer
    }
}
