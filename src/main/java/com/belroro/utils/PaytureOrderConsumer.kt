/*
 * Consumer view of Payture order-state events, kept read-only by the out-projected type.
 */
package com.belroro.utils

interface PaytureOrderConsumer {
    fun observeOrderState(): SingleLiveEvent<out Any?>
}
