package com.belroro.core.network.api.models.basket

import kotlinx.serialization.Serializable

/**
 * Represents an api model of the order status change of the purchased basket item.
 */
@Serializable
sealed class BasketOrderStatusApi {

    /**
     * A singleton with no fields. Every other variant carries status, which is nullable only in
     * InvoiceApi, so a when over this class must handle Empty before reading status.
     */
    object Empty : BasketOrderStatusApi()

    /**
     * Represents a successful purchase of basket item.
     *
     * @property totalAmount The total amount paid for the basket item order.
     * @property paymentCurrency The currency in which the payment was made.
     * @property status The order status.
     */
    @Serializable
    data class InvoiceApi(
        val paymentCurrency: String? = null,
        val totalAmount: Int? = null,
        val status: String?
    ) : BasketOrderStatusApi()

    /**
     * Represents the order status of the purchased basket item.
     *
     * @property body The body of the status.
     * @property status The order status.
     */
    @Serializable
    data class StatusApi(
        val body: String?,
        val status: String
    ) : BasketOrderStatusApi()

    /**
     * Represents an error status for the purchased basket item.
     *
     * @property message The error message.
     * @property status The order status.
     */
    @Serializable
    data class ErrorApi(
        val message: String?,
        val status: String,
        val errorDetails: String?,
        val key: String?
    ) : BasketOrderStatusApi()
}
