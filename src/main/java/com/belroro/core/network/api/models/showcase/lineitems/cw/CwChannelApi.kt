package com.belroro.core.network.api.models.showcase.lineitems.cw

import valvovia.CwChannelApiSerializer
import valvovia.KSerializer

/**
 * This class and CwItemApi.ChannelApi are separate types, each with its own serializer.
 */
class CwChannelApi {

    companion object {
        /**
         * Reads CwChannelApiSerializer.INSTANCE on each call; no serializer is built here.
         */
        fun serializer(): KSerializer<CwChannelApi> = CwChannelApiSerializer.INSTANCE
    }
}
