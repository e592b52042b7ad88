package com.belroro.core.network.api.models.showcase.lineitems.cw

import valvovia.CwVodApiSerializer
import valvovia.KSerializer

class CwVodApi {

    companion object {
        /**
         * Reads CwVodApiSerializer.INSTANCE on each call; no serializer is built here.
         */
        fun serializer(): KSerializer<CwVodApi> = CwVodApiSerializer.INSTANCE
    }
}
