package com.belroro.core.network.api.models.showcase.lineitems.cw

import valvovia.CwVodApiSerializer
import kotlinx.serialization.KSerializer

class CwVodApi {

    companion object {
        /**
         * Reads CwVodApiSerializer on each call; no serializer is built here.
         */
        fun serializer(): KSerializer<CwVodApi> = CwVodApiSerializer
    }
}
