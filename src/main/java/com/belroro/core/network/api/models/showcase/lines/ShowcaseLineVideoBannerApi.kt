package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLineVideoBannerApiSerializer

class ShowcaseLineVideoBannerApi {

    companion object {
        /**
         * Public, so other modules can request this serializer directly.
         */
        fun serializer(): KSerializer<ShowcaseLineVideoBannerApi> = ShowcaseLineVideoBannerApiSerializer.INSTANCE
    }
}
