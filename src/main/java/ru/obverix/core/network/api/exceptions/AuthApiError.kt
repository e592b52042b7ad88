/*
 * Serializable auth error with a required message; details defaults to null when absent from
 * input.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
class AuthApiError(
    val message: String,
    val details: AuthApiErrorDetails? = null,
)
