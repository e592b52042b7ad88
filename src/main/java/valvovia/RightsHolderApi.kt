/*
 * Describes a rights holder by numeric id and title as a serializable value, equal to another only
 * when both fields match. The companion's EMPTY is the all-default instance, with id 0 and an
 * empty title.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import kotlinx.serialization.Serializable

@Serializable
public class RightsHolderApi(
    public val id: Long = 0,
    public val title: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if (other !is RightsHolderApi) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // On a Long, hashCode folds the 64 bits into an Int before the title's hash is mixed in
        // with multiplier 31.
        var result = id.hashCode()
        result = ((result * 31) + title.hashCode())
        return result
    }

    override fun toString(): String {
        var result = "RightsHolderApi(id=$id, title=$title)"
        return result
    }

    public companion object {

        val EMPTY: RightsHolderApi =
            RightsHolderApi()
    }
}
