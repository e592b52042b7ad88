/*
 * Carries one category as Gson reads it from JSON, with each field named by its JSON key. Every
 * field is nullable, so a reply missing any key still parses. The getters expose the internal
 * fields read-only outside the module. equals and hashCode use all three fields, and null matches
 * only null.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

class CategoryResponse {

    @SerializedName("category_id_in_contractor_epg")
    internal var categoryIdInContractorEpg: String? = null

    @SerializedName("id")
    internal var id: Int? = null

    @SerializedName("title")
    internal var title: String? = null

    fun getCategoryIdInContractorEpg(): String? {
        return categoryIdInContractorEpg
    }

    fun getId(): Int? {
        return id
    }

    fun getTitle(): String? {
        return title
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryResponse) return false

        if (categoryIdInContractorEpg != other.categoryIdInContractorEpg) return false
        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryIdInContractorEpg?.hashCode() ?: 0
        // A null id adds 0, so a null id and an id of 0 hash alike; equals still tells them apart.
        result = 31 * result + (id ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryResponse(categoryIdInContractorEpg=$categoryIdInContractorEpg, id=$id, title=$title)"
    }

}
