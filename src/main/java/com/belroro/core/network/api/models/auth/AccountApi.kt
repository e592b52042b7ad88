package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable
import valvovia.AccountApiSerializer

/**
 * Represents an api model of the user account used to display profile details.
 */
@Serializable(with = AccountApiSerializer::class)
data class AccountApi(
    val userId: Long?,
    val name: String,
    val profile: ProfileApi?,
)
