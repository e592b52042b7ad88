package com.belroro.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import valvovia.CountryApiSerializer
import valvovia.FightGroupApiSerializer

/**
 * FightGroupApiSerializer owns the outer format; each nested level below has its own serializer.
 */
@Serializable(with = FightGroupApiSerializer::class)
class FightGroupApi {

    @Serializable
    class FighterApi {

        /**
         * CountryApiSerializer governs this class, independently of the fighter and group formats.
         */
        @Serializable(with = CountryApiSerializer::class)
        class CountryApi

    }

}
