/*
 * Wraps bind-TV errors; the list stays null, not empty, when its key is absent.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
data class AuthBindTvApiErrorDetails(
    val errors: List<BindTvError>? = null,
)
