/*
 * Groups auth errors by field; each field is null when its key is missing.
 */
package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class AuthApiErrorDetails(
    val digits: AuthApiErrorField? = null,
    val phone: AuthApiErrorField? = null,
    val cashbox: AuthApiErrorField? = null,
)
