/*
 * Holds one title string tagged with a language code, compared and hashed by both values in
 * declaration order.
 */
package ru.welsavia.channelone.tv1player.epg.model

class ProgramTitle(
    val lang_iso639_1: String,
    val title: String
) {

    companion object {}

    override fun toString(): String {
        return "ProgramTitle(lang_iso639_1=$lang_iso639_1, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ProgramTitle) {
            return false
        }

        if (lang_iso639_1 != other.lang_iso639_1) {
            return false
        }

        if (title != other.title) {
            return false
        }

        return true
    }

    /**
     * Equals 31 * lang_iso639_1.hashCode() + title.hashCode(), the same formula ProgramRating uses
     * for its two strings.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + lang_iso639_1.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
