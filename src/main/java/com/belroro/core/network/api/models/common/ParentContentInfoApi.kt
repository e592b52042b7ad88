package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.ParentContentInfoApiSerializer

@Serializable(with = ParentContentInfoApiSerializer::class)
public sealed class ParentContentInfoApi {
    public companion object {
        /**
         * This must return the serializer the annotation names, so explicit and annotation-based
         * lookups agree.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.ParentContentInfoApiSerializer
    }
}
