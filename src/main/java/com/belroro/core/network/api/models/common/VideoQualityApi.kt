package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.VideoQualityApiSerializer

@Serializable(with = VideoQualityApiSerializer::class)
public sealed class VideoQualityApi {
    public companion object {
        /**
         * Reads serializerLazy.value on each call, while the annotation names
         * VideoQualityApiSerializer directly.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.VideoQualityApiSerializer.serializerLazy.value
    }
}
