package com.belroro.core.network.api.models.common.playback

import kotlinx.serialization.Serializable
import valvovia.PlayBackEpisodeSerializer
import valvovia.RightsHolderApiSerializer

/**
 * PlayBackEpisodeSerializer owns this format; RightsHolderApi below is encoded by its own
 * serializer.
 */
@Serializable(with = PlayBackEpisodeSerializer::class)
class PlayBackEpisodeApi {

    @Serializable(with = RightsHolderApiSerializer::class)
    class RightsHolderApi

}
