package com.belroro.core.network.api.models.showcase.lines

import kotlinx.serialization.KSerializer
import valvovia.ShowcaseLinePromoPlaybackApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLinePromoPlaybackApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLinePromoPlaybackApi> = ShowcaseLinePromoPlaybackApiSerializer
    }
}
