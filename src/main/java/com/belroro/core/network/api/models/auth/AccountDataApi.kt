/*
 * Account identity with optional email and phone and a verification flag for each, encoded by
 * AccountDataApiSerializer.
 */
package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable
import valvovia.AccountDataApiSerializer

@Serializable(with = AccountDataApiSerializer::class)
data class AccountDataApi(
    val userId: Long,
    val email: String?,
    val phone: String?,
    val isEmailVerified: Boolean,
    val isPhoneVerified: Boolean,
)
