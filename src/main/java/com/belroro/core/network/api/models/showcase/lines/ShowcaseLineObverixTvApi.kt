package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLineObverixTvApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLineObverixTvApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLineObverixTvApi> = ShowcaseLineObverixTvApiSerializer.INSTANCE
    }
}
