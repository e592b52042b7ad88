package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLineGenresApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLineGenresApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLineGenresApi> = ShowcaseLineGenresApiSerializer.INSTANCE
    }
}
