package com.belroro.core.network.api.models.showcase.lines

import kotlinx.serialization.KSerializer
import valvovia.ShowcaseLineCategoryApiSerializer

class ShowcaseLineCategoryApi {

    companion object {
        /**
         * Public, so other modules can request this serializer directly.
         */
        fun serializer(): KSerializer<ShowcaseLineCategoryApi> = ShowcaseLineCategoryApiSerializer
    }
}
