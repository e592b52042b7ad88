package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.CatalogueVideoApiSerializer
import valvovia.CatalogueVideoAssetsApiSerializer

@Serializable(with = CatalogueVideoApiSerializer::class)
public sealed class CatalogueVideoApi {
    public companion object {
        /**
         * This must match the annotation above; it is typed KSerializer<*>, so callers cast.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.CatalogueVideoApiSerializer
    }

    /**
     * The nested type's serializer is CatalogueVideoAssetsApiSerializer, a name not derived from
     * AssetsApi alone.
     */
    @Serializable(with = CatalogueVideoAssetsApiSerializer::class)
    public sealed class AssetsApi {
        public companion object {
            public fun serializer(): valvovia.KSerializer<*> = valvovia.CatalogueVideoAssetsApiSerializer
        }
    }
}
