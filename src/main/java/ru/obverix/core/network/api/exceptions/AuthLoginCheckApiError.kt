/*
 * Login-check error body; defaults let decoding succeed when message or details are absent.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class AuthLoginCheckApiError(
    val message: String = "",
    val details: AuthLoginCheckApiErrorDetails = AuthLoginCheckApiErrorDetails()
)
