package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.ShowcaseLinePromoEditors2

internal class ShowcaseLinePromoEditorsApi {

    companion object {
        /**
         * This reads the lowercase instance field of ShowcaseLinePromoEditors2, not an INSTANCE
         * field like the other lines.
         */
        fun serializer(): KSerializer<ShowcaseLinePromoEditorsApi> = ShowcaseLinePromoEditors2.instance
    }
}
