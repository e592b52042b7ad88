package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLineGovTvApiSerializer

class ShowcaseLineGovTvApi {

    companion object {
        /**
         * Public, so other modules can request this serializer directly.
         */
        fun serializer(): KSerializer<ShowcaseLineGovTvApi> = ShowcaseLineGovTvApiSerializer.INSTANCE
    }
}
