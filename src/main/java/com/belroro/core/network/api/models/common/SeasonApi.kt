package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.SeasonApiSerializer
import valvovia.SeasonSeriesApiSerializer

@Serializable(with = SeasonApiSerializer::class)
public sealed class SeasonApi {
    public companion object {
        /**
         * This must match the annotation; the result is KSerializer<*>.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.SeasonApiSerializer
    }

    /**
     * SeriesApi's serializer is SeasonSeriesApiSerializer; SeriesApi is not a subclass of
     * SeasonApi.
     */
    @Serializable(with = SeasonSeriesApiSerializer::class)
    public sealed class SeriesApi {
        public companion object {
            public fun serializer(): valvovia.KSerializer<*> = valvovia.SeasonSeriesApiSerializer
        }
    }
}
