/*
 * Forwards an SKU to the helper's notifyListeners with fixed false and null arguments.
 */
package com.belroro.managers.billing

internal suspend fun notifyListenersForSku(helper: GoogleBillingClientHelper, sku: String) {
    helper.notifyListeners(sku, false, null)
}
