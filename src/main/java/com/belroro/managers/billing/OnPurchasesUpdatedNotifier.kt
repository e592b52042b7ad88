/*
 * Tells each listener of the helper's pending SKU that the purchase did not succeed, and marks
 * user cancellations.
 */
package com.belroro.managers.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

internal fun notifyPendingPurchaseListeners(
    helper: GoogleBillingClientHelper,
    billingResult: BillingResult
) {
    // Nothing happens without a pending SKU or listeners registered for it.
    helper.pendingSku?.let { sku ->
        helper.listeners?.get(sku)?.forEach { listener ->
            listener.onPurchaseResult(sku, false, billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED)
        }
    }
}
