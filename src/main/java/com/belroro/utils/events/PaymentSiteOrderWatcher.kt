/*
 * Singleton that serves as both producer and consumer of the payment site order event, so both
 * sides reach one shared SingleFlowEvent.
 */
package com.belroro.utils.events

import com.belroro.managers.billing.OrderStatus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentSiteOrderWatcher @Inject constructor() :
    PaymentSiteOrderProducer,
    PaymentSiteOrderConsumer {

    override val paymentSiteOrder = SingleFlowEvent<OrderStatus>()
    /**
     * Returns the same object as paymentSiteOrder, only widened to a star projection.
     */
    override val paymentSiteOrderFlow: SingleFlowEvent<*>
        get() = paymentSiteOrder

}
