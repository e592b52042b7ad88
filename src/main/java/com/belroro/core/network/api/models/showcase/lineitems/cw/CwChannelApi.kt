package com.belroro.core.network.api.models.showcase.lineitems.cw

import valvovia.CwChannelApiSerializer
import kotlinx.serialization.KSerializer

/**
 * This class and CwItemApi.ChannelApi are separate types, each with its own serializer.
 */
class CwChannelApi {

    companion object {
        /**
         * Reads CwChannelApiSerializer on each call; no serializer is built here.
         */
        fun serializer(): KSerializer<CwChannelApi> = CwChannelApiSerializer
    }
}
