package com.belroro.core.network.api.models.showcase.lines

import kotlinx.serialization.KSerializer
import valvovia.ShowcaseLineGenresApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLineGenresApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLineGenresApi> = ShowcaseLineGenresApiSerializer
    }
}
