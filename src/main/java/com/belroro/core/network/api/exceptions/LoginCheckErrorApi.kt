/*
 * Login-check error payload, not an exception; every field is required when decoding.
 */
package com.belroro.core.network.api.exceptions

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.exceptions.LoginCheckError

@Serializable
internal data class LoginCheckErrorApi(
    val code: String,
    val message: String,
    val data: LoginCheckError,
)
