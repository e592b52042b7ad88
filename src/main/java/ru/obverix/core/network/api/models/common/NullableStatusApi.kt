/*
 * Serializable optional status flag; a missing field decodes to null.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class NullableStatusApi(
    val status: Boolean? = null,
)
