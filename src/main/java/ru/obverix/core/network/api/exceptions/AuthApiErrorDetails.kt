/*
 * Serializable auth error details; defaults let missing JSON keys still decode.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
class AuthApiErrorDetails(
    val title: String = "",
    val reason: AuthErrorReason? = null,
    val errors: List<AuthError> = listOf(),
)
