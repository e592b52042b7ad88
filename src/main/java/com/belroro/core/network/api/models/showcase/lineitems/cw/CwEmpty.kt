package com.belroro.core.network.api.models.showcase.lineitems.cw

import valvovia.CwEmptySerializer
import kotlinx.serialization.KSerializer

class CwEmpty {

    companion object {
        /**
         * Reads CwEmptySerializer on each call; no serializer is built here.
         */
        fun serializer(): KSerializer<CwEmpty> = CwEmptySerializer
    }
}
