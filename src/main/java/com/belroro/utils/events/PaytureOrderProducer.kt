/*
 * Producer view of the Payture order event, carrying PaytureOrderState values.
 */
package com.belroro.utils.events

import com.belroro.managers.billing.PaytureOrderState

/**
 * relation
 * [PaytureOrderWatcher]
 */

interface PaytureOrderProducer {
    val paytureOrder: SingleFlowEvent<PaytureOrderState>
}
