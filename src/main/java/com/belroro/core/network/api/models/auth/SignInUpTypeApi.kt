/*
 * Sign-in or sign-up outcome: a singleton trusted-device case or a simple profile whose id, email
 * and phone may each be null.
 */
package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
sealed class SignInUpTypeApi {
    @Serializable
    object TrustedDeviceApi : SignInUpTypeApi()

    @Serializable
    data class SimpleProfileApi(val id: Long?, val email: String?, val phone: String?) : SignInUpTypeApi()
}
