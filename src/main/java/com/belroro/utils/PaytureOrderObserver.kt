/*
 * A singleton holding one PaytureOrderState SingleLiveEvent, shared by producers through
 * orderStateEvent and by consumers through observeOrderState.
 */
package com.belroro.utils

import com.belroro.managers.billing.PaytureOrderState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaytureOrderObserver @Inject constructor() : PaytureOrderProducer, PaytureOrderConsumer {
    override val orderStateEvent = SingleLiveEvent<PaytureOrderState>()

    override fun observeOrderState() = orderStateEvent
}
