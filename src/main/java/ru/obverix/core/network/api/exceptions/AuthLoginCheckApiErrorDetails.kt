/*
 * Holds login-check errors; a missing errors field decodes to an empty list.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class AuthLoginCheckApiErrorDetails(
    val errors: List<LoginCheckError> = listOf()
)
