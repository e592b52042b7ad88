package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.EpisodeStateApiSerializer

@Serializable(with = EpisodeStateApiSerializer::class)
public sealed class EpisodeStateApi {
    public companion object {
        /**
         * This must return the serializer the annotation names; the result is KSerializer<*>.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.EpisodeStateApiSerializer
    }
}
