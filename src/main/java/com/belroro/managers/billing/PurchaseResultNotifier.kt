/*
 * Passes a purchase outcome and grant date to one listener, with the cancellation flag always
 * false.
 */
package com.belroro.managers.billing

import java.util.Date

internal fun notifyPurchaseResult(listener: PurchaseListener, sku: String, purchased: Boolean, date: Date?) {
    listener.onPurchaseResult(sku, purchased, false, grantedTill = date)
}
