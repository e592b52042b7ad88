package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLinePromoTrailersApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLinePromoTrailersApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLinePromoTrailersApi> = ShowcaseLinePromoTrailersApiSerializer.INSTANCE
    }
}
