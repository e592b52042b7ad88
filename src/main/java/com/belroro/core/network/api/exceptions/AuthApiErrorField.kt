/*
 * Error messages for one auth field; empty when the key is absent.
 */
package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class AuthApiErrorField(
    val errors: List<String> = emptyList()
)
