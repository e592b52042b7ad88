package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLineCatalogueCategoryApiSerializer

class ShowcaseLineCatalogueCategoryApi {

    companion object {
        /**
         * Public, so other modules can request this serializer directly.
         */
        fun serializer(): KSerializer<ShowcaseLineCatalogueCategoryApi> = ShowcaseLineCatalogueCategoryApiSerializer.INSTANCE
    }
}
