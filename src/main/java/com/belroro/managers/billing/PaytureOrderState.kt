/*
 * Outcome of a Payture order, whose id, status and partner paymentCollector reads. It defaults to
 * an empty id and partner with UNKNOWN status. The companion holds ready-made states for each
 * status, with empty id and partner.
 */
package com.belroro.managers.billing

data class PaytureOrderState(
    val id: String = "",
    val status: OrderStatus = OrderStatus.UNKNOWN,
    val partner: String = ""
) {

    companion object {
        val fail = PaytureOrderState(status = OrderStatus.FAIL)
        val unknown = PaytureOrderState(status = OrderStatus.UNKNOWN)
        val success = PaytureOrderState(status = OrderStatus.SUCCESS)
        val successFullPrice = PaytureOrderState(status = OrderStatus.SUCCESS_FULL_PRICE)
        val pending = PaytureOrderState(status = OrderStatus.PENDING)
        val cancel = PaytureOrderState(status = OrderStatus.CANCELLED)
    }
}
