/*
 * Receives a title as Gson parses it, with value equality, hashing and toString over both nullable
 * properties.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

class ProgramTitleResponse {

    /**
     * The JSON key lang_iso639_1 fills the property language. Renaming the property leaves parsing
     * unchanged, but changing the annotation changes which key is read.
     */
    @SerializedName("lang_iso639_1")
    var language: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ProgramTitleResponse) {
            return false
        }

        if (language != other.language) {
            return false
        }

        if (title != other.title) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the language under its JSON key name, not the property name.
     */
    override fun toString(): String {
        return "ProgramTitleResponse(lang_iso639_1=$language, title=$title)"
    }
}
