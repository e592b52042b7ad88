/*
 * Consumer view of order-status events, kept read-only by the out-projected type.
 */
package com.belroro.utils

interface PaymentSiteOrderConsumer {
    fun observeOrderStatus(): SingleLiveEvent<out Any?>
}
