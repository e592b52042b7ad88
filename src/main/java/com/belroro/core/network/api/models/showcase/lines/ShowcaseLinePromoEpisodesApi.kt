package com.belroro.core.network.api.models.showcase.lines

import kotlinx.serialization.KSerializer
import valvovia.ShowcaseLinePromoEpisodesSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLinePromoEpisodesApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLinePromoEpisodesApi> = ShowcaseLinePromoEpisodesSerializer
    }
}
