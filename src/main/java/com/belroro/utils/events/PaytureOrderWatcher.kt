/*
 * Singleton that serves as both producer and consumer of the Payture order event, so both sides
 * reach one shared SingleFlowEvent.
 */
package com.belroro.utils.events

import com.belroro.managers.billing.PaytureOrderState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaytureOrderWatcher @Inject constructor() :
    PaytureOrderProducer,
    PaytureOrderConsumer {

    override val paytureOrder = SingleFlowEvent<PaytureOrderState>()
    /**
     * Returns the same object as paytureOrder, only widened to a star projection.
     */
    override val paytureOrderFlow: SingleFlowEvent<*>
        get() = paytureOrder

}
