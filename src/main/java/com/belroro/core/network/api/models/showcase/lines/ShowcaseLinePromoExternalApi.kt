package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLinePromoExternalApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLinePromoExternalApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLinePromoExternalApi> = ShowcaseLinePromoExternalApiSerializer.INSTANCE
    }
}
