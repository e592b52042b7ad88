/*
 * Producer view giving typed access to the PaytureOrderState event, so states can be raised.
 */
package com.belroro.utils

import com.belroro.managers.billing.PaytureOrderState

interface PaytureOrderProducer {
    val orderStateEvent: SingleLiveEvent<PaytureOrderState>
}
