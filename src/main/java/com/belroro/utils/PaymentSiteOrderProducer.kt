/*
 * Producer view giving typed access to the OrderStatus event, so statuses can be raised.
 */
package com.belroro.utils

import com.belroro.managers.billing.OrderStatus

interface PaymentSiteOrderProducer {
    val orderStatusEvent: SingleLiveEvent<OrderStatus>
}
