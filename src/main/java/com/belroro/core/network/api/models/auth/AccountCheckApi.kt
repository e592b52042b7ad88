/*
 * Pairs account data with whether it came from local accounts and an optional one-time password.
 */
package com.belroro.core.network.api.models.auth

import com.belroro.core.common.models.auth.AccountData
import kotlinx.serialization.Serializable

@Serializable
data class AccountCheckApi(
    val account: AccountData,
    val isFromLocalAccounts: Boolean,
    val otp: OneTimePassword?

)
