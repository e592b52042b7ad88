/*
 * Gson maps end_slot and load_next to these constants, and an unknown string deserializes to null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

enum class MidrollSlotDurationBehaviour {
    @SerializedName("end_slot") END_SLOT,
    @SerializedName("load_next") NEXT_LOAD
}
