package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.HboMaxDeeplinkApiSerializer

@Serializable
class HboMaxApi {

    @Serializable(with = HboMaxDeeplinkApiSerializer::class)
    class HboMaxDeeplinkApi

}
