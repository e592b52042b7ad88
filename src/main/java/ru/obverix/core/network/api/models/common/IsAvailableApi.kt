/*
 * Models a JSON payload whose one required boolean reports availability.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class IsAvailableApi(
    val available: Boolean,
)
