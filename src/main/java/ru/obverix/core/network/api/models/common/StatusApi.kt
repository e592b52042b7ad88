/*
 * Carries one boolean status flag, false when the key is absent.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class StatusApi(
    val status: Boolean = false
)
