/*
 * Deferred purchase status, serialized as lowercase API strings.
 */
package ru.obverix.core.network.api.models.common.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DeferredStatusApi {
    @SerialName("pending")
    Pending,
    @SerialName("active")
    Active,
    Unknown
}
