package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable

/**
 * The serialization plugin writes the serializer of each level.
 */
@Serializable
class FightGroupApi {

    @Serializable
    class FighterApi {

        @Serializable
        class CountryApi

    }

}
