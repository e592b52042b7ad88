/*
 * Producer view of the payment site order event, carrying OrderStatus values.
 */
package com.belroro.utils.events

import com.belroro.managers.billing.OrderStatus

/**
 * relation
 * [PaymentSiteOrderWatcher]
 */

interface PaymentSiteOrderProducer {
    val paymentSiteOrder: SingleFlowEvent<OrderStatus>
}
