package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvovia.EntityId

/**
 * Missing JSON keys fall back to empty defaults; the key "userId" fills profileId.
 */
@Serializable
data class TokenInfoApi(
    val accountId: EntityId = EntityId.EMPTY,
    @SerialName("userId") val profileId: EntityId = EntityId.EMPTY,
    val billingId: String = "",
) {
    companion object {
        internal val EMPTY = TokenInfoApi()
    }
}
