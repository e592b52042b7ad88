package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable
import valvovia.AccountCheckApiSerializer

/**
 * account is always required. Only otp may be absent.
 */
@Serializable(with = AccountCheckApiSerializer::class)
data class AccountCheckApi(
    val account: AccountData,
    val isFromLocalAccounts: Boolean,
    val otp: OneTimePassword?

)
