package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.VideoTypeApiSerializer

@Serializable(with = VideoTypeApiSerializer::class)
public sealed class VideoTypeApi {
    public companion object {
        /**
         * Goes through serializerLazy.value rather than the object the annotation names.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.VideoTypeApiSerializer.serializerLazy.value
    }
}
