package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLineTopTenApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLineTopTenApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLineTopTenApi> = ShowcaseLineTopTenApiSerializer.INSTANCE
    }
}
