package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLinePromoProductApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLinePromoProductApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLinePromoProductApi> = ShowcaseLinePromoProductApiSerializer.INSTANCE
    }
}
