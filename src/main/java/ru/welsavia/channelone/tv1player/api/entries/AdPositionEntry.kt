/*
 * Groups the ad entries that apply at one playback position. Its constants hold the position and
 * type strings that the JSON uses.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class AdPositionEntry(

    @SerializedName("type")
    val type: String?,

    @SerializedName("position")
    val position: String?,

    @SerializedName("ads")
    val ads: List<AdEntry>
) {
    companion object {

        const val PREROLL_POSITION = "preroll"

        const val MIDROLL_POSITION = "midroll"

        const val PAUSEROLL_POSITION = "pauseroll"

        /**
         * Each catchup constant pairs with the plain position constant that has the same suffix.
         */
        const val CATCHUP_PREROLL_POSITION = "catchup_preroll"

        const val CATCHUP_MIDROLL_POSITION = "catchup_midroll"

        const val CATCHUP_PAUSEROLL_POSITION = "catchup_pauseroll"

        const val AD_POSITION_TYPE = "ad_position"
    }
}
