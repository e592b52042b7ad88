package com.belroro.core.network.api.models.common.playback

import kotlinx.serialization.Serializable
import valvovia.StreamsApiSerializer
import valvovia.StreamsProtocolApiSerializer

/**
 * StreamsApiSerializer owns this format; ProtocolApi below is handled by
 * StreamsProtocolApiSerializer.
 */
@Serializable(with = StreamsApiSerializer::class)
class StreamsApi {

    @Serializable(with = StreamsProtocolApiSerializer::class)
    class ProtocolApi

}
