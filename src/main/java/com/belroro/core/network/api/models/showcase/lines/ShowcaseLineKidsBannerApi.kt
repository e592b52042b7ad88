package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLineKidsBannerApiSerializer

/**
 * Internal, so this serializer can be reached only from within the same module.
 */
internal class ShowcaseLineKidsBannerApi {

    companion object {
        fun serializer(): KSerializer<ShowcaseLineKidsBannerApi> = ShowcaseLineKidsBannerApiSerializer.INSTANCE
    }
}
