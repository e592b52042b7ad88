package com.belroro.core.network.api.models.common.playback

import kotlinx.serialization.Serializable

/**
 * The serialization plugin writes the serializers of this class and of ProtocolApi below.
 */
@Serializable
class StreamsApi {

    @Serializable
    class ProtocolApi

}
