/*
 * Serializable account holding the token info, the token string and the isSocialCreated flag, with
 * an all-default EMPTY value and a mapper from the API account.
 */
package com.belroro.repositories.models.legacy.auth

import java.util.UUID
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.auth.AccountApi

@Serializable
data class Account(
    val tokenInfo: TokenInfo = TokenInfo.EMPTY,
    val token: String = "",
    val isSocialCreated: Boolean = false,
) {
    /**
     * Если данные аккаунта пустые.
     */
    fun isEmpty(): Boolean {
        // Data-class equality is used here, so any Account whose fields all equal the defaults
        // counts as empty, not only the EMPTY instance itself.
        return this == EMPTY
    }

    companion object {
        val EMPTY = Account()

        fun fromApi(value: AccountApi): Account {
            // The ids are rebuilt as java UUIDs from the API's high and low bits.
            return Account(
                TokenInfo(
                    UUID(value.tokenInfo.accountId.mostSignificantBits, value.tokenInfo.accountId.leastSignificantBits),
                    UUID(value.tokenInfo.profileId.mostSignificantBits, value.tokenInfo.profileId.leastSignificantBits),
                    value.tokenInfo.billingId,
                ),
                value.token,
                value.isSocialCreated
            )
        }
    }
}
