package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.HboMaxApiSerializer
import valvovia.HboMaxDeeplinkApiSerializer

/**
 * HboMaxApiSerializer owns this format; the nested deeplink class uses
 * HboMaxDeeplinkApiSerializer.
 */
@Serializable(with = HboMaxApiSerializer::class)
class HboMaxApi {

    @Serializable(with = HboMaxDeeplinkApiSerializer::class)
    class HboMaxDeeplinkApi

}
