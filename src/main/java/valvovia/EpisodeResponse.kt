/*
 * Holds an episode's id and num as Gson reads them from the JSON keys "id" and "num". Either may
 * be null; equality, hash and text form use both fields, and two nulls count as equal.
 */
package valvovia

import com.google.gson.annotations.SerializedName

class EpisodeResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("num") val num: String?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodeResponse) return false
        if (id != other.id) return false
        if (num != other.num) return false
        return true
    }
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (num?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "EpisodeResponse(id=$id, num=$num)"
    }
}
