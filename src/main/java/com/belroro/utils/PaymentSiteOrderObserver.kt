/*
 * A singleton holding one OrderStatus SingleLiveEvent, exposed to producers as orderStatusEvent
 * and to consumers through observeOrderStatus.
 */
package com.belroro.utils

import com.belroro.managers.billing.OrderStatus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentSiteOrderObserver @Inject constructor() : PaymentSiteOrderProducer, PaymentSiteOrderConsumer {

    override val orderStatusEvent = SingleLiveEvent<OrderStatus>()

    override fun observeOrderStatus() = orderStatusEvent
}
