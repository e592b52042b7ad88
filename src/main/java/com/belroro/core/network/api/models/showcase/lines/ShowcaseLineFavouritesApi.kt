package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLineFavouritesApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLineFavouritesApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLineFavouritesApi> = ShowcaseLineFavouritesApiSerializer.INSTANCE
    }
}
