/*
 * Carries one description as Gson reads it from JSON: a language code and its text. Either stays
 * null when its key is absent. Only the getters are public; the fields are internal. equals and
 * hashCode use both fields.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

class DescriptionResponse {

    @SerializedName("lang_iso639_1")
    internal var langIso639_1: String? = null

    @SerializedName("description")
    internal var description: String? = null

    fun getDescription(): String? {
        return description
    }

    fun getLangIso639_1(): String? {
        return langIso639_1
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescriptionResponse) return false

        if (langIso639_1 != other.langIso639_1) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = langIso639_1?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels the field by its JSON key, lang_iso639_1, rather than by its Kotlin name.
        return "DescriptionResponse(lang_iso639_1=$langIso639_1, description=$description)"
    }

}
