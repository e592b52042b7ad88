package com.belroro.core.network.api.models.showcase.lines

import valvovia.KSerializer
import valvovia.RowSerializer

class ShowcaseLineApi {

    companion object {
        /**
         * This uses RowSerializer, not a serializer named after this class. Change its wire format
         * there.
         */
        fun serializer(): KSerializer<ShowcaseLineApi> = RowSerializer.INSTANCE
    }
}
