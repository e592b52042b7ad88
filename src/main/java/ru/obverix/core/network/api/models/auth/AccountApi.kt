/*
 * Decoded account response; absent keys fall back to empty or false defaults.
 */
package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class AccountApi(
    val tokenInfo: TokenInfoApi = TokenInfoApi.EMPTY,
    val token: String = "",
    val isSocialCreated: Boolean = false
)
