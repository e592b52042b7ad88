/*
 * Serializable account, profile and billing identifiers; profileId travels under the JSON key
 * userId, and every field has a default, so absent keys still decode.
 */
package ru.obverix.core.network.api.models.auth

import java.util.UUID
import valvovia.UuidSerializer
import valvovia.Uuids
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenInfoApi(
    @Serializable(with = UuidSerializer::class) val accountId: UUID = Uuids.EMPTY,
    @SerialName("userId") @Serializable(with = UuidSerializer::class) val profileId: UUID = Uuids.EMPTY,
    val billingId: String = "",
) {
    companion object {
        /**
         * Default-built instance, reachable only within this module.
         */
        internal val EMPTY = TokenInfoApi()
    }
}
