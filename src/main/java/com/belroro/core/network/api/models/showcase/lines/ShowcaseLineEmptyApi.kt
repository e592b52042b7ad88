package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLineEmptyApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLineEmptyApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLineEmptyApi> = ShowcaseLineEmptyApiSerializer.INSTANCE
    }
}
