package com.belroro.core.network.api.models.showcase.lines

import kotlinx.serialization.KSerializer
import valvovia.ShowcaseLineEditorsApiSerializer

class ShowcaseLineEditorsApi {

    companion object {
        /**
         * Public, so other modules can request this serializer directly.
         */
        fun serializer(): KSerializer<ShowcaseLineEditorsApi> = ShowcaseLineEditorsApiSerializer
    }
}
