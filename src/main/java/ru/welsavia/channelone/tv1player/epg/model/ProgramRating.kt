/*
 * Holds one rating as a pair of strings, system and rating, with value equality and hashing over
 * both in that order.
 */
package ru.welsavia.channelone.tv1player.epg.model

class ProgramRating(
    val system: String,
    val rating: String
) {

    companion object {}

    override fun toString(): String {
        return "ProgramRating(system=$system, rating=$rating)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ProgramRating) {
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

    /**
     * Works out to 31 * system.hashCode() + rating.hashCode(), so swapping the two strings usually
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + system.hashCode()
        result = 31 * result + rating.hashCode()
        return result
    }
}
