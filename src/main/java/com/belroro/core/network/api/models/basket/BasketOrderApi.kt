package com.belroro.core.network.api.models.basket

import ru.obverix.core.network.api.models.basket.BasketOrderStatusApi
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Represents an api model of an order purchased using a voucher.
 *
 * @property id The order identifier.
 * @property periodOfValidity The period of validity of the order.
 * @property status The order status.
 */
@Serializable
@Parcelize
data class BasketOrderApi(
    val id: Long,
    val periodOfValidity: String,
    val status: BasketOrderStatusApi,
) : Parcelable
