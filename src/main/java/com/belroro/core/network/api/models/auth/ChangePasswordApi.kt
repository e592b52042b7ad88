/*
 * Result of a password change: either an empty singleton or a state with a nullable status and
 * error text.
 */
package com.belroro.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
sealed class ChangePasswordApi {
    object EmptyChangePasswordApi : ChangePasswordApi()

    data class ChangePasswordState(val status: Int?, val error: String) : ChangePasswordApi()
}
