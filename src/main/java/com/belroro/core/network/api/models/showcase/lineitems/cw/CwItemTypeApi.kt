package com.belroro.core.network.api.models.showcase.lineitems.cw

import valvovia.ItemType
import valvovia.KSerializer

class CwItemTypeApi {

    /**
     * The cast does not check the type argument at runtime, so a mismatched serializer fails only
     * when it is used to encode or decode.
     */
    companion object {
        // The serializer is created lazily and cached.
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<CwItemTypeApi> =
            ItemType.serializerLazy.value as KSerializer<CwItemTypeApi>
    }
}
