package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.NullableStatusApiSerializer

@Serializable(with = NullableStatusApiSerializer::class)
public sealed class NullableStatusApi {
    public companion object {
        /**
         * Keep this in step with the annotation; the result is typed KSerializer<*>.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.NullableStatusApiSerializer
    }
}
