/*
 * Models ad URL lists read from JSON keys preroll, midroll and pauseroll, compared by value.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class AdList {
    /**
     * Stays null when its key is missing, and the private setter means no code outside the class
     * can assign it.
     */
    @SerializedName("preroll")
    var preRollUrl: List<String>? = null
        private set

    @SerializedName("midroll")
    var midRollUrl: List<String>? = null
        private set

    @SerializedName("pauseroll")
    var pauseRollUrl: List<String>? = null
        private set

    /**
     * List equality follows element order, so the same URLs in a different order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdList) return false

        if (preRollUrl != other.preRollUrl) return false
        if (midRollUrl != other.midRollUrl) return false
        if (pauseRollUrl != other.pauseRollUrl) return false

        return true
    }

    /**
     * Uses 31 as multiplier and 0 for null, matching equals.
     */
    override fun hashCode(): Int {
        var result = preRollUrl?.hashCode() ?: 0
        result = 31 * result + (midRollUrl?.hashCode() ?: 0)
        result = 31 * result + (pauseRollUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdList(preRollUrl=$preRollUrl, midRollUrl=$midRollUrl, pauseRollUrl=$pauseRollUrl)"
    }
}
