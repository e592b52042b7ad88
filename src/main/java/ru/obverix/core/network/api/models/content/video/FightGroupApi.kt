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
    // True only for the shared default instance, not for equal copies.
    val isEmpty
        get() = this === EMPTY

    companion object {
        /**
         * Only this instance makes isEmpty true; decoded or constructed groups are always distinct
         * objects.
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
