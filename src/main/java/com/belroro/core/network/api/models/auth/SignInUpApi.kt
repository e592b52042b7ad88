package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable

/**
 * Represents an api model of the response from the sign in endpoint.
 */
@Serializable
sealed class SignInUpApi {
    /**
     * Represents a successful authentication response containing an access token.
     *
     * @property token The access token.
     */
    @Serializable
    data class TokenApi(val token: String) : SignInUpApi()
}
