/*
 * Consumer view of the Payture order event, typed with a star projection.
 */
package com.belroro.utils.events

/**
 * relation
 * [PaytureOrderWatcher]
 */

interface PaytureOrderConsumer {
    val paytureOrderFlow: SingleFlowEvent<*>
}
