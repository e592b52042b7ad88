package ru.obverix.core.network.api.models.content.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent "left" or "right" keys decode to the shared empty fighter rather than failing.
 */
@Serializable
data class FightGroupApi(
    @SerialName("left")
    val leftFighter: FighterApi = FighterApi.EMPTY,
    @SerialName("right")
    val rightFighter: FighterApi = FighterApi.EMPTY
) {
    // True for any group equal to the shared default instance.
    val isEmpty
        get() = this == EMPTY

    companion object {
        /**
         * isEmpty compares against this instance by equality, so decoded or constructed groups
         * with default values are empty too.
         */
        private val EMPTY = FightGroupApi()
    }

    @Serializable
    data class FighterApi(
        val name: String = "",
        val country: CountryApi = CountryApi.EMPTY,
        val photoUrl: String = "",
        val statistics: List<Int> = emptyList(),
        val description: String = ""
    ) {
        companion object {
            val EMPTY = FighterApi()
        }

        @Serializable
        data class CountryApi(
            val name: String = "",
            val iconUrl: String = ""
        ) {
            companion object {
                val EMPTY = CountryApi()
            }
        }
    }
}
