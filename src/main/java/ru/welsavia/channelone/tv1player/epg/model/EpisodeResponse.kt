/*
 * Carries one episode as Gson reads it from JSON: an Int id and a String num, each null when its
 * key is absent. equals and hashCode use both.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

class EpisodeResponse {

    @SerializedName("id")
    internal var id: Int? = null

    @SerializedName("num")
    internal var num: String? = null

    fun getId(): Int? {
        return id
    }

    fun getNum(): String? {
        return num
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodeResponse) return false

        if (id != other.id) return false
        if (num != other.num) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id starts the hash at 0, the same as an id of 0.
        var result = id ?: 0
        result = 31 * result + (num?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EpisodeResponse(id=$id, num=$num)"
    }

}
