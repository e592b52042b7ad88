package com.belroro.core.network.api.models.showcase.lines

import kotlinx.serialization.KSerializer
import valvovia.ShowcaseLineBroadcastCategoryApiSerializer

class ShowcaseLineBroadcastCategoryApi {

    companion object {
        /**
         * Public, unlike most line types here, so other modules can request this serializer.
         */
        fun serializer(): KSerializer<ShowcaseLineBroadcastCategoryApi> = ShowcaseLineBroadcastCategoryApiSerializer
    }
}
