/*
 * Holds a push token and its update time under the JSON names given by @SerializedName; equality
 * and hash use both fields, so tokens that differ only in updateDate are unequal.
 */
package valvovia

import com.google.gson.annotations.SerializedName

class PushToken(
    @SerializedName("token") private val token: String,
    @SerializedName("updateDate") private val updateDate: Long,
) {
    fun getToken(): String {
        return token
    }

    fun getUpdateDate(): Long {
        return updateDate
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushToken) return false

        if (token != other.token) return false
        return updateDate == other.updateDate
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        // Multiplying by 31 before adding mixes updateDate into the token's hash, matching the
        // two-field equals.
        result = 31 * result + updateDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrefPushToken(" +
                "token=" + token +
                ", updateDate=" + updateDate +
                ")"
    }
}
