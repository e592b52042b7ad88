package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLineCollectionApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLineCollectionApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLineCollectionApi> = ShowcaseLineCollectionApiSerializer.INSTANCE
    }
}
