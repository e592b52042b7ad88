/*
 * Receives a rating as Gson parses it from the JSON keys system and rating, with value equality,
 * hashing and toString over both.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

class ProgramRatingResponse {

    /**
     * Gson writes the backing fields directly, so the private setters keep other code from
     * changing them. A key missing from the JSON leaves its property null.
     */
    @SerializedName("system")
    var system: String? = null
        private set

    @SerializedName("rating")
    var rating: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ProgramRatingResponse) {
            return false
        }

        if (system != other.system) {
            return false
        }

        if (rating != other.rating) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (system?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProgramRatingResponse(system=$system, rating=$rating)"
    }
}
