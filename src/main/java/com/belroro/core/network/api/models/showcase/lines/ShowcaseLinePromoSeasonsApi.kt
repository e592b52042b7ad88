package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLinePromoSeasonsApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLinePromoSeasonsApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLinePromoSeasonsApi> = ShowcaseLinePromoSeasonsApiSerializer.INSTANCE
    }
}
