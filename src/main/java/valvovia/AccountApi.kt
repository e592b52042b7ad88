/*
 * Serializable account token data; every field has a default, so decoding tolerates missing keys.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class AccountApi(
    val tokenInfo: TokenInfo = TokenInfo.EMPTY,
    val token: String = "",
    val isSocialCreated: Boolean = false
)
