package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable

/**
 * Represents an api model of the user account used to display profile details.
 */
@Serializable
data class AccountApi(
    val userId: Long?,
    val name: String,
    val profile: ProfileApi?,
)
