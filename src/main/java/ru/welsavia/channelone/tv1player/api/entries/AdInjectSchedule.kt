/*
 * Holds a parsed schedule of ad injections, with flags that gate linear advertising and TVIS.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class AdInjectSchedule(
    @SerializedName("adverts")
    val adInjections: List<AdInjection>?,

    @SerializedName("last_timestamp")
    private val lastTimestamp: Double,

    @SerializedName("linear_advertisement_allowed")
    private val _linearAdvertisementAllowed: Boolean?,

    @SerializedName("tvis_allowed")
    private val _tvisAllowed: Boolean?
) {
    /**
     * A missing or null flag counts as allowed, and isTvisAllowed uses the same default.
     */
    val isLinearAdvertisementAllowed
        get() = _linearAdvertisementAllowed ?: true

    val isTvisAllowed
        get() = _tvisAllowed ?: true
}
