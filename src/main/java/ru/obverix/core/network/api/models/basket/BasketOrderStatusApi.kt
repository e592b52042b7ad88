/*
 * Serializable order statuses; Success and Pending use the wire names paid and open, and the other
 * constants use their own names.
 */
package ru.obverix.core.network.api.models.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BasketOrderStatusApi {
    @SerialName("paid") Success,
    SuccessFullPrice,
    Fail,
    @SerialName("open") Pending,
    Cancelled,
    Unknown
}
