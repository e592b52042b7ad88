package com.belroro.core.network.api.models.basket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.belroro.managers.billing.OrderStatus
import kotlinx.serialization.Serializable

/**
 * Represents an api model of a purchased basket item.
 *
 * @property id The item identifier.
 * @property productCode The product code of the item.
 * @property price The price of the item.
 * @property productData The product data associated with the item.
 * @property status The order status of the item.
 * @property isPromo Indicates whether the item is a special promotional offer.
 * @property orderSessionId The order session identifier of the item.
 * @property cluster The cluster the item belongs to.
 * @property isAutoPayment Indicates whether the item is auto payment.
 * @property ratePlanTypeCode The rate plan type code of the item.
 * @property recurrentCount The count of recurrences until the end of the auto-payment period.
 */
@Serializable
@Parcelize
data class BasketItemApi(
    val id: Long,
    val productCode: String,
    val price: Float,
    val productData: BasketProductApi.SVod,
    val status: OrderStatus,
    val isPromo: Boolean,
    val recurrentCount: Int,
    val orderSessionId: String,
    val cluster: Int,
    val isAutoPayment: Boolean?,
    val ratePlanTypeCode: String?,
) : Parcelable
