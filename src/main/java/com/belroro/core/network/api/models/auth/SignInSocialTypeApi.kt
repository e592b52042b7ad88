/*
 * Enumerates the two social providers for sign-in: GOOGLE and FACEBOOK.
 */
package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
enum class SignInSocialTypeApi {
    GOOGLE,
    FACEBOOK
}
