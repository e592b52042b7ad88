/*
 * Serializable bind-TV error body; missing details decode to a fresh details object, not null.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class AuthBindTvApiError(
    val message: String = "",
    val details: AuthBindTvApiErrorDetails? = AuthBindTvApiErrorDetails(),
)
