package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLineCatalogueApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLineCatalogueApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLineCatalogueApi> = ShowcaseLineCatalogueApiSerializer.INSTANCE
    }
}
