/*
 * Consumer view of the payment site order event, typed with a star projection.
 */
package com.belroro.utils.events

/**
 * relation
 * [PaymentSiteOrderWatcher]
 */

interface PaymentSiteOrderConsumer {
    val paymentSiteOrderFlow: SingleFlowEvent<*>
}
