/*
 * Serializable model holding a single flag that reports whether something exists.
 */
package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class IsExistsApi(
    val exists: Boolean
)
