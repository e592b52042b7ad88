package com.belroro.core.network.api.models.auth

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Represents an api model of the information contained in the access token (JWT token).
 *
 * @property userId The user identifier.
 * @property cluster The cluster identifier.
 * @property userType The user type.
 * @property profileType The user profile type.
 * @property expiredAt The token expiration date.
 * @property deviceId The device identifier.
 * @property empty Indicates whether the token information is empty.
 */
@Serializable
data class TokenInfoApi(
    val userId: Long,
    val cluster: Int,
    val userType: String?,
    val profileType: String?,
    @Contextual
    val expiredAt: Date,
    val deviceId: String,
    val empty: Boolean,
)
