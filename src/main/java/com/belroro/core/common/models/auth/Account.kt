/*
 * Serializable account payload joining account data and profile with optional token info, read
 * from snake_case JSON keys.
 */
package com.belroro.core.common.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Account(
    @SerialName("account_data") val accountData: AccountData,
    @SerialName("profile") val profile: Profile,
    @SerialName("token_info") val tokenInfo: TokenInfo?,
)
