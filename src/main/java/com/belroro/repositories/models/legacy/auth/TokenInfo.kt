package com.belroro.repositories.models.legacy.auth

import java.util.UUID
import kotlinx.serialization.Serializable
import valvovia.UuidSerializer
import valvovia.Uuids

/**
 * A model with the account, profile and billing identifiers carried by a token.
 */
@Deprecated("Legacy model")
@Serializable
data class TokenInfo(
    /** An account identifier. */
    @Serializable(with = UuidSerializer::class)
    val accountId: UUID = Uuids.EMPTY,
    /** A profile identifier. */
    @Serializable(with = UuidSerializer::class)
    val profileId: UUID = Uuids.EMPTY,
    /** Profile's billing Id. */
    val billingId: String = "",
) {

    /**
     * Built from every default, so any TokenInfo left at its defaults equals it by data class
     * field equality. Visible only within this module.
     */
    internal companion object {
        val EMPTY = TokenInfo()
    }
}
