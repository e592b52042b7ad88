/*
 * Parcelable value holding a token, an expiry number and a client id; toString prints all three
 * fields.
 */
package valvovia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthToken(
    val token: String,
    val expiresIn: Long,
    val clientId: String
) : Parcelable {
    override fun toString(): String =
        "${AuthToken::class.java.simpleName}{token='$token', expiresIn=$expiresIn, clientId=$clientId}"
}
