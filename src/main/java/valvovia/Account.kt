/*
 * Serializable account holding token info, a token string and a social-creation flag; EMPTY is the
 * instance with every field at its default.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class Account(
    val tokenInfo: TokenInfo = TokenInfo.EMPTY,
    val token: String = "",
    val isSocialCreated: Boolean = false,
) {
    companion object {
        val EMPTY = Account(
            tokenInfo = TokenInfo.EMPTY,
            token = "",
            isSocialCreated = false,
        )
    }
}
