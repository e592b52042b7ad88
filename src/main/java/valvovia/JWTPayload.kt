/*
 * Serializable token claims: issued-at and expiry as longs, account, user and billing ids, a hash
 * and an isKid flag; EMPTY holds all defaults.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
public data class JWTPayload(
    val iat: Long = 0L,
    val exp: Long = 0L,
    val accountId: String = "",
    val userId: String = "",
    val billingId: String = "",
    val hash: String = "",
    val isKid: Boolean = false
) {
    companion object {
        @JvmField
        val EMPTY = JWTPayload()
    }
}
