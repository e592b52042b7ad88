/*
 * Serializable auth API error that is also a throwable ApiException.
 */
package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
class AuthApiError(
    override val message: String,
    val details: AuthApiErrorDetails? = null,
) : ApiException()
