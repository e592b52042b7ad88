package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.AttachedContentApiSerializer

@Serializable(with = AttachedContentApiSerializer::class)
public sealed class AttachedContentApi {
    public companion object {
        /**
         * Returns the serializer named in the annotation; the result is star-projected, so callers
         * must cast.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.AttachedContentApiSerializer
    }
}
