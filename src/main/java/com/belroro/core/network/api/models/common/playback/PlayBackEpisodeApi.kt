/*
 * Episode playback model using a generated serializer, with a nested rights holder type whose
 * encoding goes through RightsHolderApiSerializer.
 */
package com.belroro.core.network.api.models.common.playback

import kotlinx.serialization.Serializable
import valvovia.RightsHolderApiSerializer

@Serializable
class PlayBackEpisodeApi {

    @Serializable(with = RightsHolderApiSerializer::class)
    class RightsHolderApi

}
