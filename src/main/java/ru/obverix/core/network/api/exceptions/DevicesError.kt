/*
 * Serializable device error that can also be thrown, carrying optional details.
 */
package ru.obverix.core.network.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
internal data class DevicesError(
    override val message: String = "",
    val detail: DeviceErrorDetails? = null
) : RuntimeException(message)
