/*
 * Serializable holder of two UUIDs and a billing string, with both UUIDs encoded through
 * UUIDSerial; EMPTY is the instance built from every default.
 */
package valvovia

import kotlinx.serialization.Serializable

import java.util.UUID

@Serializable
data class TokenInfo(
    @Serializable(with = UUIDSerial::class)
    val accountId: UUID = AppIdentifier.EMPTY_UUID,
    @Serializable(with = UUIDSerial::class)
    val profileId: UUID = AppIdentifier.EMPTY_UUID,
    val billingId: String = "",
) {
    companion object {
        @JvmField
        val EMPTY = TokenInfo(accountId = AppIdentifier.EMPTY_UUID, profileId = AppIdentifier.EMPTY_UUID, billingId = "")
    }
}
