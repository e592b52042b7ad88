/*
 * Serializable wrapper for an optional list of error strings under the key errors; the list is
 * null when the key is absent, and equality and hashing follow the list.
 */
package valvovia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AuthBindTvApiErrorDetails(
    @SerialName("errors") val errors: List<String>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthBindTvApiErrorDetails) return false

        if (errors != other.errors) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which fits equals treating two null lists as equal.
        return errors?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AuthBindTvApiErrorDetails(errors=$errors)"
    }
}
